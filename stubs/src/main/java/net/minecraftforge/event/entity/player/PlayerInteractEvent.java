// Stand-in: Forge's PlayerInteractEvent, sharing the NeoForge stand-in's accessors.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

public class PlayerInteractEvent {
    /**
     * Extends the NeoForge event here; Forge's own class does not.
     */
    public static class RightClickBlock extends net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock {
        public InteractionResult cancellationResult = InteractionResult.PASS;

        public RightClickBlock(Player player) {
            super(player);
        }

        public void setCancellationResult(InteractionResult result) {
            cancellationResult = result;
        }
    }
}
