// Stand-in: NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class PlayerInteractEvent {
    public static class RightClickBlock extends Event implements ICancellableEvent {
        private final Player player;

        public RightClickBlock(Player player) {
            this.player = player;
        }

        public Player getEntity() {
            return player;
        }

        public Level getLevel() {
            return player.level();
        }

        /**
         * Always the main hand here; NeoForge gives the stack of the event's hand.
         */
        public ItemStack getItemStack() {
            return player.getMainHandItem();
        }
    }
}
