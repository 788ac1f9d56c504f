/* Stand-in for the Bukkit server API. */
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, SKELETON, ENDER_PEARL, SNOWBALL
}
