// Stand-in: Minecraft's LargeFireball.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LargeFireball extends Entity {
    public Entity owner;
    public int explosionPower = 1;

    public LargeFireball(EntityType type, Level level) {
        super(type, level);
    }

    public LargeFireball(Level level, Entity owner, Vec3 movement, int explosionPower) {
        this(EntityType.FIREBALL, level);
        this.owner = owner;
        this.explosionPower = explosionPower;
        setPos(owner.getX(), owner.getY(), owner.getZ());
        setDeltaMovement(movement);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    /**
     * Ignores inaccuracy, which Minecraft's shoot turns into random spread.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
    }
}
