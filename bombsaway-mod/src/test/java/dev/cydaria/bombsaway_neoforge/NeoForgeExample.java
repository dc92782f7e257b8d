/*
 * Stands in for the NeoForge loader on a client. load makes the mod and builds a fresh bus, then
 * subscribes ClientEvents if its annotation names this mod and the client side; callers post
 * straight to that bus. main plays the scripted game and prints whether a block click was
 * cancelled.
 */
package dev.cydaria.bombsaway_neoforge;

import java.util.List;

import dev.cydaria.bombsaway.Singleplayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** Does NeoForge's loader part on a client: loads the mod and posts the game's events on a real bus. */
public final class NeoForgeExample {
    public static IEventBus load() {
        new BombsAway_neoforge();
        IEventBus bus = BusBuilder.builder().build();
        EventBusSubscriber subscriber = ClientEvents.class.getAnnotation(EventBusSubscriber.class);
        if (subscriber.modid().equals(BombsAway_neoforge.MOD_ID) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
            // Registering a Class adds its static SubscribeEvent methods.
            bus.register(ClientEvents.class);
        }
        return bus;
    }

    public static void main(String[] args) {
        IEventBus bus = load();
        Singleplayer game = Singleplayer.play(() -> bus.post(new ClientTickEvent.Post()));
        System.out.println("TNT placed on a block canceled: " + bus.post(new PlayerInteractEvent.RightClickBlock(game.serverPlayer)).isCanceled());
    }
}
