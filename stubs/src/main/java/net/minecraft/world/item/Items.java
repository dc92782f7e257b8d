// Stand-in: Minecraft's Items, standing in for Item too.
package net.minecraft.world.item;

public enum Items {
    AIR(0), TNT(0), FIRE_CHARGE(0), FLINT_AND_STEEL(64);

    final int maxDamage;

    Items(int maxDamage) {
        this.maxDamage = maxDamage;
    }
}
