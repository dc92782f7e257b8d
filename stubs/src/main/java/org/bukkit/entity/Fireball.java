// Stand-in: Bukkit's Fireball.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Fireball extends Entity {
    public Vector direction;
    public float yield;
    public Entity shooter;

    public Fireball() {
        super(EntityType.FIREBALL);
    }

    public void setDirection(Vector direction) {
        this.direction = direction;
    }

    public void setYield(float yield) {
        this.yield = yield;
    }

    public void setShooter(Entity shooter) {
        this.shooter = shooter;
    }
}
