/*
 * Stands in for the Forge loader on a client: post hands one event by reflection to the public
 * static SubscribeEvent methods of the three listed classes, and main drives the mod through
 * setup, server start, a scripted game and one block click. Each class is picked by its
 * EventBusSubscriber annotation, so the two setup events reach only mod-bus classes and every
 * other event reaches only the rest.
 */
package dev.cydaria.bombsaway;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/** Does the Forge loader's part on a client: loads the mod and delivers the game's events to it. */
public final class ForgeExample {
    private static final List<Class<?>> MOD_CLASSES = List.of(BombsAway.ModEvents.class,
            BombsAway.ForgeEvents.class, ClientModEvents.class);

    /** Calls the mod's client subscribers on the event's bus: the mod bus for setup events. */
    public static void post(Object event) {
        boolean setup = event instanceof FMLCommonSetupEvent || event instanceof FMLClientSetupEvent;
        for (Class<?> type : MOD_CLASSES) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            boolean joined = subscriber.modid().equals(BombsAway.MOD_ID) && List.of(subscriber.value()).contains(Dist.CLIENT)
                    && (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) == setup;
            for (Method method : type.getMethods()) {
                // The annotation is tested before parameter 0 is read, so methods without
                // parameters are never indexed; isInstance also lets a handler that takes a
                // supertype receive the event.
                if (joined && method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        // An exception thrown inside a subscriber arrives as
                        // InvocationTargetException and is rethrown wrapped here.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public static void main(String[] args) {
        new BombsAway();
        post(new FMLCommonSetupEvent());
        post(new FMLClientSetupEvent());
        post(new ServerStartingEvent());
        Singleplayer game = Singleplayer.play(() -> post(new TickEvent.ClientTickEvent()));
        PlayerInteractEvent.RightClickBlock click = new PlayerInteractEvent.RightClickBlock(game.serverPlayer);
        post(click);
        System.out.println("TNT placed on a block canceled: " + click.isCanceled() + ", " + click.cancellationResult);
    }
}
