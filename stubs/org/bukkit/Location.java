/* Stand-in for the Bukkit server API. */
package org.bukkit;

public record Location(double x, double y, double z) {
}
