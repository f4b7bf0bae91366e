/*
 * Runs five staff commands (duty, dutyoff, adminduty, admindutyoff and dutyreload) through one
 * onCommand method that branches on the command name. Each one announces the change to the whole
 * server. Going on or off duty adds a fresh plugin-owned permission attachment to the sender and
 * sets every node in the config's "Permissions" list to true or false on it. Admin duty instead
 * toggles operator status and one chat-formatting node that Main's chat listener reads. Config
 * values are read on every call, so after dutyreload the next command uses the reloaded values.
 */
package talreZo;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionAttachment;

public class DutyModeCommandExecutor implements CommandExecutor {


    
    Bukkit srvrcmd;
    public Main plugin;
    public Chat chat;
    private World world;
    public Player player;
    public Permission perms = null;
    
 
    /**
     * Keeps the plugin so each command can read its config and own the attachments it adds to
     * senders.
     */
    public DutyModeCommandExecutor (Main plugin) {
    	this.plugin = plugin;
    }
    

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
    	// Only this branch checks that the sender is a Player; any other sender skips the block
    	// and the method ends by returning false.
    	if ( cmd.getName().equalsIgnoreCase("duty")) {
    		
            // addAttachment registers a new, empty attachment owned by this plugin on the sender,
            // and the nodes set below go onto it.
            PermissionAttachment attachment = sender.addAttachment(plugin);
            HashMap < UUID, PermissionAttachment > attachments = new HashMap < UUID, PermissionAttachment > ();
            if (sender instanceof Player) {
                attachments.put( ((Player) sender).getUniqueId(), attachment);
                // getStringList gives an empty list when the key is absent, so no nodes are
                // granted but the broadcast and the other steps still run.
                List < String > permissions = plugin.getConfig().getStringList("Permissions");
                Bukkit.broadcastMessage(ChatColor.GOLD + "[" + 
                ChatColor.YELLOW + "DutyMode" + ChatColor.GOLD + "]" + ChatColor.AQUA + sender.getName() + " is now on duty!");
                for (String permission: permissions) {
                    attachment.setPermission(permission, true);
                    
                }
                // A missing canPickupItems key reads as false, so a player going on duty cannot
                // pick up items unless the config sets it to true.
                Boolean canPickupItems = plugin.getConfig().getBoolean("canPickupItems");
                ((Player) sender).setCanPickupItems(canPickupItems);
                
                // The inventory is cleared without being stored anywhere; the same flag clears it
                // again on dutyoff.
                Boolean clearPlayerInventory = plugin.getConfig().getBoolean("clearPlayerInventory");
                if(clearPlayerInventory){
                    ((Player) sender).getInventory().clear();
                    sender.sendMessage(
                        ChatColor.GOLD + 
                        "[" + 
                        ChatColor.YELLOW + 
                        "DutyMode" + 
                        ChatColor.GOLD + 
                        "]" + 
                        ChatColor.DARK_PURPLE + 
                        "Your inventory has been cleared"
                    );
                }
                return true;
            }
    	}
    	
    	else {
                
        // Reverses duty using the current config, so a node taken out of "Permissions" before a
        // reload is not set to false here.
        if ( cmd.getName().equalsIgnoreCase("dutyoff")){
            
                PermissionAttachment attachment = sender.addAttachment(plugin);
            HashMap < UUID, PermissionAttachment > attachments = new HashMap < UUID, PermissionAttachment > ();
            attachments.put( ((Player) sender).getUniqueId(), attachment);
            
                List < String > permissions = plugin.getConfig().getStringList("Permissions");
                Bukkit.broadcastMessage(ChatColor.GOLD + "[" + 
                ChatColor.YELLOW + "DutyMode" + ChatColor.GOLD + "]" + ChatColor.AQUA + sender.getName() + " is now off duty!");
                for (String permission: permissions) {
                    attachment.setPermission(permission, false);
                }
               
                ((Player) sender).setCanPickupItems(true);
                
                Boolean clearPlayerInventory = plugin.getConfig().getBoolean("clearPlayerInventory");
                if(clearPlayerInventory){
                    ((Player) sender).getInventory().clear();
                    sender.sendMessage(
                    ChatColor.GOLD + 
                            "[" + 
                            ChatColor.YELLOW + 
                            "DutyMode" + 
                            ChatColor.GOLD + 
                            "]" + 
                            ChatColor.DARK_PURPLE + 
                            "Your inventory has been cleared");
                }
                   
                // Runs after all node changes; then, whatever mode the player had before duty, the
                // game mode goes back to survival and flight is turned off, and item pickup was
                // re-enabled above.
                sender.recalculatePermissions();
    			((Player) sender).setGameMode(GameMode.SURVIVAL);
                ((Player) sender).setAllowFlight(false);
                    
    		    sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.YELLOW + "DutyMode" + ChatColor.GOLD + "]" + ChatColor.GOLD + "Your staff abilities have been disabled");   
               
            return true;
        }
        
        /**
         * 
         * Admin duty	
         * 
         */
        
        else if ( cmd.getName().equalsIgnoreCase("adminduty")){
            PermissionAttachment attachment = sender.addAttachment(plugin);
            HashMap < UUID, PermissionAttachment > attachments = new HashMap < UUID, PermissionAttachment > ();
            attachments.put( ((Player) sender).getUniqueId(), attachment);
            // The name is shown in red here, while the basic duty messages use aqua.
            Bukkit.broadcastMessage(ChatColor.GOLD + "[" + 
            ChatColor.YELLOW + "DutyMode" + ChatColor.GOLD + "]" + ChatColor.RED + sender.getName() + " is now on duty!");
            
            // Grants full operator status, then the node that makes Main.chatFormat show the name
            // in red, unless the player also has the basic node, which is checked first.
            sender.setOp(true);
            attachment.setPermission("lgc.adminduty.chatformatting", true);
            sender.recalculatePermissions();
                
            return true;
        }
        
        /**
         * 
         *  Admin Duty Off
         */
        
        else if ( cmd.getName().equalsIgnoreCase("admindutyoff")){
            PermissionAttachment attachment = sender.addAttachment(plugin);
            HashMap < UUID, PermissionAttachment > attachments = new HashMap < UUID, PermissionAttachment > ();
            attachments.put( ((Player) sender).getUniqueId(), attachment);
            Bukkit.broadcastMessage(ChatColor.GOLD + "[" + 
            ChatColor.YELLOW + "DutyMode" + ChatColor.GOLD + "]" + ChatColor.RED + sender.getName() + " is now off duty!");
                 
            // Removes operator status even if the player was already an operator before adminduty.
            sender.setOp(false);
            attachment.setPermission("lgc.adminduty.chatformatting", false);
            sender.recalculatePermissions();
            ((Player) sender).setGameMode(GameMode.SURVIVAL);
            ((Player) sender).setAllowFlight(false);
                
            sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.YELLOW + "DutyMode" + ChatColor.GOLD + "]" + ChatColor.GOLD + "Your staff abilities have been disabled");
            return true;
         }
            else if (cmd.getName().equals("dutyreload")){
                // reloadConfig rereads config.yml, so the next duty command uses the new list and
                // flags.
                plugin.reloadConfig();
                sender.sendMessage(ChatColor.GOLD + "[" + 
                ChatColor.YELLOW + "DutyMode" + ChatColor.GOLD + "]" + ChatColor.RED + "DutyMode " + "0.1.3" + " Has been reloaded!");
                return true;
            }
        
        
                }
    	// Reached for a name no branch matches or for a non-player sending duty; false makes
    	// Bukkit show the command's usage message.
    	return false;
    }
    
    
    
}
