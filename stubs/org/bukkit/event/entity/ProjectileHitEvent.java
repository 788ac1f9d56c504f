// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;

/**
 * Unlike Bukkit, there is no hit block or face.
 */
public record ProjectileHitEvent(Projectile getEntity, Entity getHitEntity) {
}
