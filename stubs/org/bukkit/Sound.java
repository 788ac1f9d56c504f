/* Stand-in for the Bukkit server API. */
package org.bukkit;

public enum Sound {
    ENTITY_ENDER_PEARL_THROW, ENTITY_ENDERMAN_TELEPORT, BLOCK_NOTE_BLOCK_PLING
}
