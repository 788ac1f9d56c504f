// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Entity {
    private final EntityType type;
    private final String name;
    private final Location location;
    public final List<String> received = new ArrayList<>();

    public Entity(EntityType type, String name, Location location) {
        this.type = type;
        this.name = name;
        this.location = location;
    }

    public EntityType getType() { return type; }

    public String getName() { return name; }

    public Location getLocation() { return location; }

    /**
     * Bukkit has no such method: this stub prints every delivery and keeps it in received.
     */
    protected void receive(String what) {
        System.out.println(name + " <- " + what);
        received.add(what);
    }
}
