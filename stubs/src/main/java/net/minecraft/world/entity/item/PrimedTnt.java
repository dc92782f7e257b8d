// Stand-in: Minecraft's PrimedTnt.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    public int fuse = 80;

    /**
     * Ignores igniter, which Minecraft keeps as the owner.
     */
    public PrimedTnt(Level level, double x, double y, double z, Entity igniter) {
        super(EntityType.TNT, level);
        setPos(x, y, z);
    }

    public void setFuse(int fuse) {
        this.fuse = fuse;
    }
}
