/*
 * Lets a player riding a happy ghast in singleplayer shoot a large fireball or drop primed TNT by
 * pressing the use key. A client tick handler detects the moment the key goes down through the
 * static wasRightClickPressed flag and calls handleAction once for each press. handleAction checks
 * the mount and the held item on the client, finds the matching player on the integrated server,
 * and queues entity spawning and item costs on the server thread through execute. A separate block
 * right-click handler cancels TNT placement on the server while riding, so held TNT is not placed
 * as a block when mounted.
 */
package dev.cydaria.bombsaway_neoforge;

import com.mojang.logging.LogUtils;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.slf4j.Logger;

@EventBusSubscriber(modid = BombsAway_neoforge.MOD_ID, value = Dist.CLIENT)
public class ClientEvents {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Remembers whether the use key was down on the previous tick, so handleAction runs once when
     * the key goes down and not on every tick it is held.
     */
    private static boolean wasRightClickPressed = false;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Skips ticks with no loaded world or local player; the flag keeps its last value
        // meanwhile.
        if (mc.level == null || mc.player == null) return;

        if (mc.options.keyUse.isDown()) {
            // For example, if the key is held for 10 ticks, handleAction is called only on the
            // first tick, and the flag is reset only after a tick with the key up.
            if (!wasRightClickPressed) {
                wasRightClickPressed = true;
                handleAction(mc);
            }
        } else {
            if (wasRightClickPressed) {
                wasRightClickPressed = false;
            }
        }
    }

    //handling TNT block placement only
    @SubscribeEvent
    public static void onTNTPlacement(PlayerInteractEvent.RightClickBlock event) {
        // Acts only on the server-side event; the client-side event is left uncancelled.
        if (event.getLevel().isClientSide()) return;

        ItemStack held = event.getItemStack();

        if (held.getItem() == Items.TNT) {
            Entity mount = event.getEntity().getVehicle();

            // Identifies the mount by the text of its entity type's toString, the same string
            // check that handleAction uses.
            if (mount != null && mount.getType().toString().equals("entity.minecraft.happy_ghast")) {
                // Cancelling stops the TNT from being placed as a block while riding; the tick
                // handler deals with the use key instead.
                event.setCanceled(true);
            }
        }
    }

    private static void handleAction(Minecraft mc) {
        //onl works for happy ghast
        Entity mount = mc.player.getVehicle();
        // Returns unless the player rides an entity whose type string is the happy ghast key.
        if (mount == null || !Objects.equals(mount.getType().toString(), "entity.minecraft.happy_ghast")) return;

        // The client's main-hand item picks the branch, while the item that is later shrunk is the
        // server player's copy.
        ItemStack held = mc.player.getMainHandItem();

        // Direct server access without running commands
        IntegratedServer singleplayerServer = mc.getSingleplayerServer();
        // Connected to a remote server this is null, so the feature only works on an integrated
        // server.
        if (singleplayerServer == null) return;

        // Looks up the server-side player by UUID so that the inventory and game mode come from
        // the server copy.
        ServerPlayer serverPlayer = singleplayerServer.getPlayerList().getPlayer(mc.player.getUUID());
        if (serverPlayer == null) return;

        // Read once here and reused inside both queued tasks to skip item costs in creative mode.
        boolean isCreative = serverPlayer.gameMode.getGameModeForPlayer() == GameType.CREATIVE;
        // Handle Fire Charge (Projectile Launch)
        if (held.getItem() == Items.FIRE_CHARGE) {
            // execute queues the work on the server thread, so the entity is added and the item
            // changed there and not from the client tick.
            singleplayerServer.execute(() -> {
                Level level = serverPlayer.level();

                // Calculate direction from player's look direction
                double pitch = Math.toRadians(mc.player.getXRot());
                double yaw = Math.toRadians(mc.player.getYRot());

                // Turns the rotations into a look vector in which yaw 0 faces +z and positive
                // pitch looks down; for example, yaw 90° and pitch 0 give x = -1 and z = 0.
                double x = -Math.sin(yaw) * Math.cos(pitch);
                // The 0.05 lifts the aim slightly; for example, pitch 0 gives y = 0.05.
                double y = -Math.sin(pitch) + 0.05;
                double z = Math.cos(yaw) * Math.cos(pitch);

                Vec3 dir = new Vec3(x, y, z);
                // The offset moves the vector away from unit length, so it is rescaled to length 1
                // before shooting.
                dir = dir.normalize();

                // Create fireball projectile with proper parameters
                LargeFireball fireball = new LargeFireball(
                        EntityType.FIREBALL,   // Projectile type
                        level              // Level
                );
                // The ghast, not the player, is set as the fireball's owner.
                fireball.setOwner(mount);
                // Position fireball at the happy ghast's fire emitter location
                fireball.setPos(
                        mount.getX(),
                        mount.getEyeY() - 0.2,  // Slightly below eye level for proper emitter position
                        mount.getZ()
                );

                fireball.setYRot(mc.player.getYRot());
                fireball.setXRot(mc.player.getXRot());

                // Shoot with velocity and spread
                fireball.shoot(dir.x, dir.y, dir.z, 1.5f, 0.0f);

                // Add to world
                level.addFreshEntity(fireball);
                // Creative players keep the fire charge; other players lose one from the
                // server-side main hand.
                if (!isCreative) {
                    serverPlayer.getMainHandItem().shrink(1);
                }
            });
        }

        // Handle TNT (with flint and steel check)
        else if (held.getItem() == Items.TNT) {
            // A Flint and Steel in any slot counts; it does not need to be held.
            boolean hasFlint = false;

            Inventory inv = serverPlayer.getInventory();
            for (int i = 0; i < inv.getContainerSize(); i++) {
                ItemStack item = inv.getItem(i);
                if (item.getItem() == Items.FLINT_AND_STEEL) {
                    hasFlint = true;
                    break;
                }
            }

            // Creative players skip the requirement; other players get a chat message, and nothing
            // is spawned or used.
            if (!hasFlint && !isCreative) {
                serverPlayer.sendSystemMessage(Component.literal("§cYou need Flint and Steel to ignite TNT!"));
                return;
            }

            singleplayerServer.execute(() -> {
                Level level = serverPlayer.level();

                // Create primed TNT entity at player's position
                PrimedTnt tnt = new PrimedTnt(
                        level,
                        serverPlayer.getX(),
                        serverPlayer.getY(),
                        serverPlayer.getZ(),
                        null
                );

                // Gives an upward speed of 0.5 blocks per tick so the TNT rises before it falls.
                tnt.setDeltaMovement(new Vec3(0, 0.5, 0));
                // 80 ticks at 20 ticks per second.
                tnt.setFuse(80);  // 4 second fuse
                level.addFreshEntity(tnt);
                if (!isCreative) {
                    // Uses one TNT, then adds one point of damage to the first Flint and Steel in
                    // slot order.
                    serverPlayer.getMainHandItem().shrink(1);
                    for (int i = 0; i < inv.getContainerSize(); i++) {
                        ItemStack item = inv.getItem(i);
                        if (item.getItem() == Items.FLINT_AND_STEEL) {
                            item.setDamageValue(item.getDamageValue() + 1);
                            // Once damage reaches the maximum, for example 64 of 64, one item is
                            // removed from that slot; otherwise the damaged stack is written back.
                            if (item.getDamageValue() >= item.getMaxDamage()) {
                                inv.removeItem(i, 1);
                            } else {
                                inv.setItem(i, item);
                            }
                            break;
                        }

                    }
                }
            });
        }
    }
}
