// Stand-in for the Bukkit API's JavaPlugin: config.yml in the data folder, read with SnakeYAML.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public Server server;
    public File dataFolder;
    private Config config;

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.commands.get(name);
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Config getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * A missing file throws here; Bukkit logs it instead.
     */
    public void reloadConfig() {
        try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
            config = new Config();
            config.putAll(new Yaml().load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Config extends HashMap<String, Object> {
        @SuppressWarnings("unchecked")
        public List<String> getStringList(String path) {
            return (List<String>) getOrDefault(path, List.of());
        }

        /**
         * No jar defaults back this: a missing key gives false, where Bukkit falls back to the
         * bundled value.
         */
        public boolean getBoolean(String path) {
            return Boolean.TRUE.equals(get(path));
        }
    }
}
