/* Stand-in for the Bukkit server API. */
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Object root;

    public FileConfiguration(Path file) {
        try (Reader reader = Files.newBufferedReader(file)) {
            root = new Yaml().load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private <T> T get(String path, Class<T> kind, T def) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return kind.isInstance(value) ? kind.cast(value) : def;
    }

    public String getString(String path, String def) {
        return get(path, String.class, def);
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path, Boolean.class, def);
    }

    public int getInt(String path, int def) {
        return get(path, Number.class, def).intValue();
    }

    public double getDouble(String path, double def) {
        return get(path, Number.class, def).doubleValue();
    }
}
