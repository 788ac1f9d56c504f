// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    /**
     * One fixed instance, whereas Bukkit asks the running server.
     */
    private static final PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() { return pluginManager; }
}
