/*
 * Registers the mod under its ID and attaches handlers to the mod bus (common and client setup)
 * and the game bus (server starting). All three handlers are empty, so loading this class does no
 * work beyond making the mod known to the loader.
 */
package dev.cydaria.bombsaway;

import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod(BombsAway.MOD_ID)
public class BombsAway {
    public static final String MOD_ID = "bombsawayforge";

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {

        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            // No common setup required
        }

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // No client setup required
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {

        @SubscribeEvent
        public static void onServerStarting(ServerStartingEvent event) {
            // No server initialization required
        }
    }
}
