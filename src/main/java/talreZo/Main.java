/*
 * Plugin entry point. On enable it writes the default config if none exists, registers itself as a
 * chat listener and binds each of the five duty commands to its own DutyModeCommandExecutor. It
 * then looks up Vault's permission and chat services. The chat listener colours a player's name by
 * which chat-formatting node the executor has granted.
 */
package talreZo;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	Bukkit srvrcmd;
	public Main plugin;
	
	
	/**
	 * Runs for every chat message; %2$s in the format is the message, and the display name goes
	 * into the format text itself.
	 */
	@EventHandler
    public void chatFormat(AsyncPlayerChatEvent event){
    	Player p = event.getPlayer();
    	if (p.hasPermission("lgc.basicduty.chatformatting"))
    	{
    		event.setFormat(ChatColor.AQUA + "<" + p.getDisplayName() + 
    				">" + ChatColor.GRAY + "%2$s");
    	}
    	else if (p.hasPermission("lgc.adminduty.chatformatting")){ 
    		event.setFormat(ChatColor.RED + "<" + p.getDisplayName() + 
    				">" + ChatColor.GRAY + "%2$s");
    	}
 	


    	
    }
	/**
	 * Set by the setup methods only when Vault has a registered provider; otherwise they stay
	 * null.
	 */
	public static Permission perms = null;
    public static Chat chat = null;
          
    
    public void onEnable(){
    	// Writes config.yml from the jar only if none exists, so the executors' getConfig calls
    	// find the expected keys.
    	this.saveDefaultConfig();
		this.getServer().getPluginManager().registerEvents(this, this);
		getCommand("duty").setExecutor(new DutyModeCommandExecutor(this));
    	getCommand("dutyoff").setExecutor(new DutyModeCommandExecutor(this));
    	getCommand("adminduty").setExecutor(new DutyModeCommandExecutor(this));
    	getCommand("admindutyoff").setExecutor(new DutyModeCommandExecutor(this));
    	getCommand("dutyreload").setExecutor(new DutyModeCommandExecutor(this));
    	setupPermissions();
    	setupChat();		
    }

    public void onDisable () {

    }
    
    private boolean setupChat()
    {
        // getRegistration returns null when no plugin provides the service, and the method then
        // returns false.
        RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
        if (rsp == null) {
            return false;
        }
        chat = rsp.getProvider();
        return chat != null;
    }
    
    private boolean setupPermissions()
    {
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
        if (rsp == null) {
            return false;
        }
        perms = rsp.getProvider();
        return perms != null;
    }  
}
