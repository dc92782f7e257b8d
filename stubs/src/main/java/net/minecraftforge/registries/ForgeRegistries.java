// Stand-in: Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final Registry<EntityType> ENTITY_TYPES = EntityType::getKey;

    public interface Registry<V> {
        ResourceLocation getKey(V value);
    }
}
