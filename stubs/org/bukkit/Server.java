// Stand-in for a Bukkit server and its plugin and services managers:
// loads the plug-in that plugin.yml names, then reads lines "NAME TEXT" from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Command> commands = new HashMap<>();
    public final Map<String, Player> players = new HashMap<>();
    public final CommandSender console = new CommandSender("console");
    public final JavaPlugin plugin;
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Server(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command((String) name));
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
    }

    /**
     * Returns this server itself, unlike Bukkit, where the plugin manager is a separate object.
     */
    public Server getPluginManager() {
        return this;
    }

    public Server getServicesManager() {
        return this;
    }

    /**
     * The plugin argument is ignored; listeners are kept only in the order they were registered.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public <T> void register(Class<T> service, T provider) {
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    // Gives what a command returned, or the chat line as it is shown.
    public Object run(String line) throws Exception {
        String[] words = line.split(" ", 2);
        CommandSender sender = words[0].equals("console") ? console : players.computeIfAbsent(words[0], Player::new);
        if (words[1].startsWith("/")) {
            String[] args = words[1].substring(1).split(" ");
            Command command = commands.get(args[0]);
            return command == null ? "Unknown command" : command.execute(sender, Arrays.copyOfRange(args, 1, args.length));
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, words[1]);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in listener order, with no priority or cancellation, unlike
                // Bukkit's priority-ordered dispatch.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return String.format(event.getFormat(), event.getPlayer().getDisplayName(), event.getMessage());
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.plugin.onEnable();
        System.out.println("Ready: type NAME TEXT");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                Object result = server.run(in.nextLine());
                if (result instanceof String) {
                    System.out.println(result);
                }
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }
}
