/* Stand-in for the Bukkit server API. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerTeleportEvent {
    public enum TeleportCause {
        ENDER_PEARL, COMMAND, PLUGIN
    }

    private final Player player;
    private final TeleportCause cause;

    public PlayerTeleportEvent(Player player, TeleportCause cause) {
        this.player = player;
        this.cause = cause;
    }

    public Player getPlayer() {
        return player;
    }

    public TeleportCause getCause() {
        return cause;
    }
}
