// Stand-in: Paper's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private Path dataFolder;
    private Logger logger;
    private FileConfiguration config;

    @SuppressWarnings("unchecked")
    public void init(Server server, Map<String, Object> description, Path dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.logger = Logger.getLogger((String) description.get("name"));
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        // A plugin.yml without commands throws here; Bukkit allows none.
        declared.forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"))));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    public Path getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        // A missing bundled config.yml fails with NullPointerException here, not Bukkit's
        // IllegalArgumentException.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.createDirectories(dataFolder);
            if (!Files.exists(dataFolder.resolve("config.yml"))) {
                Files.copy(in, dataFolder.resolve("config.yml"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // A missing config file throws here; Bukkit loads an empty configuration with the
            // jar's defaults.
            try (InputStream in = Files.newInputStream(dataFolder.resolve("config.yml"))) {
                config = new FileConfiguration(new Yaml().load(in));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return config;
    }
}
