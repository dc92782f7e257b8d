/*
 * Lets a player riding a happy ghast drop fire charges and primed TNT with the use key in a
 * singleplayer world. Each client tick detects the moment the use key goes from released to
 * pressed and calls handleDropAction. That method finds the matching ServerPlayer on the
 * integrated server, checks the held item, and queues the spawn and item use onto the server
 * thread. A separate right-click-block handler cancels normal TNT placement while riding, so the
 * same key drops TNT instead of placing it.
 */
package dev.cydaria.bombsaway;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = BombsAway.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientModEvents {

    /**
     * Use-key state from the previous tick. It lets onClientTick act only when the key changes
     * from released to pressed.
     */
    private static boolean wasRightClickPressed = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.getInstance();
        // Skip ticks with no loaded world or player, because everything below dereferences both.
        if (mc.level == null || mc.player == null) return;

        // Null when the player is not riding; handleDropAction returns early in that case.
        Entity vehicle = mc.player.getVehicle();
        boolean isRightClickDown = mc.options.keyUse.isDown();

        // Act only once per press, not on every tick the key is held
        if (isRightClickDown) {
            if (!wasRightClickPressed) {
                wasRightClickPressed = true;
                handleDropAction(mc, vehicle);
            }
        } else {
            wasRightClickPressed = false;
        }
    }

    @SubscribeEvent
    public static void onTNTPlacement(PlayerInteractEvent.RightClickBlock event) {
        // Only the server-side copy of the event is cancelled, and the FAIL result stops the TNT
        // block from being placed.
        if (event.getLevel().isClientSide()) return;
        if (event.getItemStack().getItem() == Items.TNT) {
            Entity vehicle = event.getEntity().getVehicle();
            if (vehicle != null && isHappyGhast(vehicle)) {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.FAIL);
            }
        }
    }

    private static void handleDropAction(Minecraft mc, Entity vehicle) {
        if (vehicle == null || !isHappyGhast(vehicle)) {
            return;
        }

        // This is null when connected to a remote server, so drops only happen when the server
        // runs in this process.
        IntegratedServer serverHandler = mc.getSingleplayerServer();
        if (serverHandler == null) {
            return;
        }

        // Looked up by UUID so the server-side entity's game mode, hand and inventory are used
        // rather than the client copies.
        ServerPlayer serverPlayer = serverHandler.getPlayerList().getPlayer(mc.player.getUUID());
        if (serverPlayer == null) {
            return;
        }

        // Read once here and captured by both lambdas below.
        boolean isCreativeMode = serverPlayer.gameMode.getGameModeForPlayer() == GameType.CREATIVE;
        ItemStack heldItem = serverPlayer.getMainHandItem();

        if (heldItem.getItem() == Items.FIRE_CHARGE) {
            // Spawning runs on the server thread; the lambda reads client rotation and the
            // server's held stack from that thread.
            serverHandler.execute(() -> {
                Level world = serverPlayer.level();
                double pitchRad = Math.toRadians(mc.player.getXRot());
                double yawRad = Math.toRadians(mc.player.getYRot());
                // With yaw 0 and pitch 0 this gives (0, 0.1, 1), about (0, 0.0995, 0.995) after
                // normalizing. The extra 0.1 on Y tilts every shot slightly upward. Positive pitch
                // (looking down) makes Y negative.
                double dirX = -Math.sin(yawRad) * Math.cos(pitchRad);
                double dirY = -Math.sin(pitchRad) + 0.1;
                double dirZ = Math.cos(yawRad) * Math.cos(pitchRad);
                Vec3 direction = new Vec3(dirX, dirY, dirZ).normalize();

                LargeFireball fireball = new LargeFireball(world, serverPlayer, direction, 1);
                // Spawned just below the ghast's eye height, so the shot starts at the mount and
                // not at the rider.
                fireball.setPos(vehicle.getX(), vehicle.getEyeY() - 0.2, vehicle.getZ());
                world.addFreshEntity(fireball);

                if (!isCreativeMode) {
                    heldItem.shrink(1);
                }
            });
        } else if (heldItem.getItem() == Items.TNT) {
            boolean hasFlintAndSteel = false;
            Inventory inventory = serverPlayer.getInventory();
            // Any slot counts, so the flint and steel does not have to be held.
            for (int i = 0; i < inventory.getContainerSize(); i++) {
                if (inventory.getItem(i).getItem() == Items.FLINT_AND_STEEL) {
                    hasFlintAndSteel = true;
                    break;
                }
            }

            // Creative players skip the requirement. Everyone else gets a red chat message and
            // nothing is queued.
            if (!hasFlintAndSteel && !isCreativeMode) {
                serverPlayer.sendSystemMessage(
                        Component.literal("You need Flint and Steel to ignite TNT!")
                                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF5555)))
                );
                return;
            }

            serverHandler.execute(() -> {
                Level world = serverPlayer.level();
                // Spawned at the rider's position with no igniting entity. The next line gives it
                // a small upward push.
                PrimedTnt tnt = new PrimedTnt(world, serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), null);
                tnt.setDeltaMovement(new Vec3(0, 0.5, 0));
                // 80 ticks is four seconds at the normal rate of 20 ticks per second.
                tnt.setFuse(80);
                world.addFreshEntity(tnt);

                if (!isCreativeMode) {
                    heldItem.shrink(1);
                    // Only the first flint and steel in slot order takes one point of wear. The
                    // stack is removed once its damage reaches getMaxDamage.
                    for (int i = 0; i < inventory.getContainerSize(); i++) {
                        ItemStack stack = inventory.getItem(i);
                        if (stack.getItem() == Items.FLINT_AND_STEEL) {
                            stack.setDamageValue(stack.getDamageValue() + 1);
                            if (stack.getDamageValue() >= stack.getMaxDamage()) {
                                inventory.removeItem(i, 1);
                            } else {
                                inventory.setItem(i, stack);
                            }
                            break;
                        }
                    }
                }
            });
        }
    }

    private static boolean isHappyGhast(Entity entity) {
        // Only the registry path is compared, so an entity type from any namespace whose path is
        // "happy_ghast" also matches.
        return ForgeRegistries.ENTITY_TYPES.getKey(entity.getType())
                .getPath().equals("happy_ghast");
    }
}
