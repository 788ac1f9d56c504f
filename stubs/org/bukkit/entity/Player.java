// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player extends LivingEntity implements CommandSender {
    private final UUID uniqueId = UUID.randomUUID();
    private final Set<String> permissions;

    public Player(String name, Location location, String... permissions) {
        super(EntityType.PLAYER, name, location, 20);
        this.permissions = Set.of(permissions);
    }

    public UUID getUniqueId() { return uniqueId; }

    /**
     * Only the names given to the constructor count here; Bukkit also takes op status and
     * permission defaults into account.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    @Override
    public void sendMessage(String message) { receive("message " + message); }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("sound " + sound + " at " + location + " volume " + volume + " pitch " + pitch);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        receive("effect " + effect);
        return true;
    }
}
