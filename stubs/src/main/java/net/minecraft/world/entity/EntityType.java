// Stand-in: Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public class EntityType {
    public static final EntityType PLAYER = new EntityType("player", 1.62);
    public static final EntityType HAPPY_GHAST = new EntityType("happy_ghast", 2.6);
    public static final EntityType FIREBALL = new EntityType("fireball", 0.85);
    public static final EntityType TNT = new EntityType("tnt", 0.15);

    private final String name;
    /**
     * Fixed per type, while Minecraft takes eye height from the entity's dimensions.
     */
    final double eyeHeight;

    private EntityType(String name, double eyeHeight) {
        this.name = name;
        this.eyeHeight = eyeHeight;
    }

    public static ResourceLocation getKey(EntityType type) {
        return ResourceLocation.withDefaultNamespace(type.name);
    }

    @Override
    public String toString() {
        return "entity.minecraft." + name;
    }
}
