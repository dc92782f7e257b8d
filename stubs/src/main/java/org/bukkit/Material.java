// Stand-in: Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, TNT, FIRE_CHARGE, FLINT_AND_STEEL
}
