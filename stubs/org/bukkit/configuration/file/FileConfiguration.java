// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Object root;

    public FileConfiguration(Object root) { this.root = root; }

    private <T> T get(String path, Class<T> kind, T def) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return kind.isInstance(value) ? kind.cast(value) : def;
    }

    /**
     * A non-string value returns def here, whereas Bukkit returns that value's toString().
     */
    public String getString(String path, String def) { return get(path, String.class, def); }

    public boolean getBoolean(String path, boolean def) { return get(path, Boolean.class, def); }

    public int getInt(String path, int def) { return get(path, Number.class, def).intValue(); }

    public double getDouble(String path, double def) { return get(path, Number.class, def).doubleValue(); }
}
