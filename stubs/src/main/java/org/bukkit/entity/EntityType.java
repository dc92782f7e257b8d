// Stand-in: Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, HAPPY_GHAST, FIREBALL, PRIMED_TNT
}
