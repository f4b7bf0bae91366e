// Stand-in for the Bukkit API's Command: a command that plugin.yml lists, run by its executor.
package org.bukkit.command;

public class Command {
    private final String name;
    private CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String[] args) {
        boolean done = executor.onCommand(sender, this, name, args);
        if (!done) {
            // Sends /name, not plugin.yml's usage text.
            sender.sendMessage("/" + name);
        }
        return done;
    }
}
