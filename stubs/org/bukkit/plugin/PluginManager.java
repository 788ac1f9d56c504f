// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

    public void callEvent(Object event) {
        for (Listener listener : listeners.keySet()) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // Bukkit logs a failing handler and carries on; here the exception aborts
                        // the whole call.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
        listeners.values().removeIf(plugin::equals);
    }
}
