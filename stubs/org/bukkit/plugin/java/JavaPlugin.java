// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    /**
     * Bukkit names this folder from plugin.yml; this stub uses the class's simple name.
     */
    private final Path configFile = Path.of("plugins", getClass().getSimpleName(), "config.yml");
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());
    private FileConfiguration config;

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public Logger getLogger() { return logger; }

    public void saveDefaultConfig() {
        if (Files.exists(configFile)) {
            return;
        }
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            Files.createDirectories(configFile.getParent());
            Files.copy(bundled, configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // A missing file throws here, whereas Bukkit's YAML loader returns an empty configuration.
        try (Reader reader = Files.newBufferedReader(configFile)) {
            config = new FileConfiguration(new Yaml().load(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
