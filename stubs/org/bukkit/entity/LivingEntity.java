// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource {
    private double health;

    public LivingEntity(EntityType type, String name, Location location, double health) {
        super(type, name, location);
        this.health = health;
    }

    public void damage(double amount, Entity source) {
        // Unlike Bukkit, health here can drop below zero and no damage event is fired.
        health -= amount;
        receive("damage " + amount + " from " + source.getName() + ", health " + health);
    }
}
