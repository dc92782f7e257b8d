// Stand-in: Bukkit's Location.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(World world, double x, double y, double z, double yaw, double pitch) {
    public Vector getDirection() {
        double horizontal = Math.cos(Math.toRadians(pitch));
        return new Vector(-horizontal * Math.sin(Math.toRadians(yaw)), -Math.sin(Math.toRadians(pitch)),
                horizontal * Math.cos(Math.toRadians(yaw)));
    }

    @Override
    public String toString() {
        // Prints only the coordinates, unlike Bukkit's fuller string.
        return new Vector(x, y, z).toString();
    }
}
