// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    GREEN, RED;

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Unlike Bukkit, this stub keeps the code letter's case instead of lowercasing it.
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }

    @Override
    public String toString() { return this == GREEN ? "\u00a7a" : "\u00a7c"; }
}
