/* Stand-in for the Bukkit server API. */
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
