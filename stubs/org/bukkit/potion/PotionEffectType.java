/* Stand-in for the Bukkit server API. */
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, SLOWNESS, REGENERATION;

    public static PotionEffectType getByName(String name) {
        for (PotionEffectType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
