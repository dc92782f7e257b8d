// Stand-in: Bukkit's Vector.
package org.bukkit.util;

public record Vector(double x, double y, double z) {
    /**
     * Returns a copy; Bukkit's mutates.
     */
    public Vector multiply(double factor) {
        return new Vector(x * factor, y * factor, z * factor);
    }

    @Override
    public String toString() {
        return String.format("(%.2f, %.2f, %.2f)", x, y, z);
    }
}
