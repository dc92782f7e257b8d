// Stand-in: Minecraft's InteractionResult.
package net.minecraft.world;

/**
 * Minecraft's has more results, such as SUCCESS.
 */
public enum InteractionResult {
    PASS, FAIL
}
