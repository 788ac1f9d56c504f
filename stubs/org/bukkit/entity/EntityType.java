// Bukkit API stand-in.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, ENDER_PEARL, SNOWBALL
}
