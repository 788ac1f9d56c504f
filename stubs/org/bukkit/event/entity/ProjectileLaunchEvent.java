// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

/**
 * Unlike Bukkit's, this extends no Event class and has no handler list.
 */
public class ProjectileLaunchEvent {
    private final Projectile entity;
    private boolean cancelled;

    public ProjectileLaunchEvent(Projectile entity) { this.entity = entity; }

    public Projectile getEntity() { return entity; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
