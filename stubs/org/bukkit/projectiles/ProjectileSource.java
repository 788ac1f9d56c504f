/* Stand-in for the Bukkit server API. */
package org.bukkit.projectiles;

public interface ProjectileSource {
}
