// Bukkit API stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, SLOWNESS;

    public static PotionEffectType getByName(String name) {
        try {
            // Case-sensitive here, whereas Bukkit's lookup ignores case.
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
