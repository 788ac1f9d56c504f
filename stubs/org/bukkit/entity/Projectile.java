// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

/**
 * A class here, whereas in Bukkit Projectile is an interface.
 */
public class Projectile extends Entity {
    private final ProjectileSource shooter;

    public Projectile(EntityType type, Location location, ProjectileSource shooter) {
        super(type, type.name(), location);
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() { return shooter; }
}
