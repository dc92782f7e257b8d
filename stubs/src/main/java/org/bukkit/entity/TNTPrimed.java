// Stand-in: Bukkit's TNTPrimed.
package org.bukkit.entity;

public class TNTPrimed extends Entity {
    /**
     * Zero here; Bukkit spawns with 80.
     */
    public int fuseTicks;

    public TNTPrimed() {
        super(EntityType.PRIMED_TNT);
    }

    public void setFuseTicks(int fuseTicks) {
        this.fuseTicks = fuseTicks;
    }
}
