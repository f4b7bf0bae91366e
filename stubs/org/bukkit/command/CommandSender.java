// Stand-in for the Bukkit API's CommandSender: the console, and the base of a player.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandSender {
    private final String name;
    private final List<PermissionAttachment> attachments = new ArrayList<>();
    public boolean op;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    public PermissionAttachment addAttachment(JavaPlugin plugin) {
        PermissionAttachment attachment = new PermissionAttachment();
        attachments.add(attachment);
        return attachment;
    }

    public boolean hasPermission(String name) {
        // Later attachments override earlier ones, and a name that none sets gives false, ignoring
        // op and permission defaults, unlike Bukkit.
        for (int i = attachments.size() - 1; i >= 0; i--) {
            Boolean value = attachments.get(i).get(name);
            if (value != null) {
                return value;
            }
        }
        return false;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void recalculatePermissions() {
    }
}
