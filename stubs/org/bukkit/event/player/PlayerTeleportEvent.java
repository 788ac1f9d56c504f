// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit, there are no from or to locations and no cancelling.
 */
public record PlayerTeleportEvent(Player getPlayer, TeleportCause getCause) {
    public enum TeleportCause {
        ENDER_PEARL, COMMAND
    }
}
