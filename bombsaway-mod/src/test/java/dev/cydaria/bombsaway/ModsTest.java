/*
 * Runs one set of tests against both the Forge and the NeoForge build of the mod. BothMods holds
 * the shared tests and three hooks: a client tick, a block click and the flint-warning check. Each
 * nested class fills these in through its loader, either ForgeExample.post or a bus from
 * NeoForgeExample.load, and adds its own fire-charge test, since the two builds aim and own the
 * fireball differently. Every game's client tick calls clientTick, so key presses reach the mod
 * only through that hook. Counts and wear are read on the test's own stacks, which the server
 * inventory holds by reference.
 */
package dev.cydaria.bombsaway;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import dev.cydaria.bombsaway_neoforge.NeoForgeExample;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.TickEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** What the Forge and the NeoForge mod do, each delivered by its own loader. */
class ModsTest {
    /**
     * JUnit also runs the inherited BothMods tests in this class.
     */
    @Nested
    class Forge extends BothMods {
        @Override
        void clientTick() {
            ForgeExample.post(new TickEvent.ClientTickEvent());
        }

        @Override
        boolean placementRefused(Player player) {
            // Fully qualified because Forge and NeoForge each have a RightClickBlock.
            var click = new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock(player);
            ForgeExample.post(click);
            return click.isCanceled();
        }

        @Override
        void assertFlintWarning(Component message) {
            // The Forge build colours the warning through its style, while the NeoForge build
            // writes a § code into the text instead.
            assertEquals("You need Flint and Steel to ignite TNT!", message.text());
            assertEquals(0xFF5555, message.style().color().value());
        }

        @Test
        void fireChargeLaunchesAFireballFromTheGhastOwnedByThePlayer() {
            Singleplayer game = game(GameType.SURVIVAL, charges);
            game.use();
            LargeFireball fireball = (LargeFireball) game.serverLevel.entities.get(0);
            // West (yaw 90, pitch 0), lifted by 0.1 and normalized.
            assertEquals("(10.000, 82.400, -4.000) (-0.995, 0.100, 0.000)", Singleplayer.place(fireball));
            // Here the player owns the fireball, and one charge of the two is used.
            assertEquals(List.of(game.serverPlayer, 1, 1), List.of(fireball.owner, fireball.explosionPower, charges.getCount()));
        }
    }

    @Nested
    class NeoForge extends BothMods {
        /**
         * JUnit makes a new instance for each test, so each test loads the mod onto its own bus.
         */
        private final IEventBus bus = NeoForgeExample.load();

        @Override
        void clientTick() {
            bus.post(new ClientTickEvent.Post());
        }

        @Override
        boolean placementRefused(Player player) {
            var click = new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock(player);
            // NeoForge's post returns the event it was given, so the cancel flag is read from the
            // result.
            return bus.post(click).isCanceled();
        }

        @Override
        void assertFlintWarning(Component message) {
            assertEquals("§cYou need Flint and Steel to ignite TNT!", message.text());
        }

        @Test
        void fireChargeLaunchesAFireballOwnedByTheGhast() {
            Singleplayer game = game(GameType.SURVIVAL, charges);
            // A negative pitch looks up; the fireball is expected to take this -30 and the yaw of
            // 90 as its own rotation.
            game.mc.player.setXRot(-30);
            game.use();
            LargeFireball fireball = (LargeFireball) game.serverLevel.entities.get(0);
            // West and 30 degrees up, (-0.866, 0.5, 0), lifted by 0.05, normalized, times 1.5.
            assertEquals("(10.000, 82.400, -4.000) (-1.266, 0.804, 0.000)", Singleplayer.place(fireball));
            assertEquals(List.of(EntityType.FIREBALL, -30F, 90F, game.ghast, 1), List.of(fireball.getType(),
                    fireball.getXRot(), fireball.getYRot(), fireball.owner, charges.getCount()));
        }
    }

    /**
     * JUnit makes a new instance per test, so charges and tnt start at 2 and 3 every time.
     */
    abstract static class BothMods {
        final ItemStack charges = new ItemStack(Items.FIRE_CHARGE, 2);
        final ItemStack tnt = new ItemStack(Items.TNT, 3);

        abstract void clientTick();

        abstract boolean placementRefused(Player player);

        abstract void assertFlintWarning(Component message);

        Singleplayer game(GameType gameType, ItemStack... stacks) {
            return new Singleplayer(gameType, this::clientTick, stacks);
        }

        @Test
        void tntWithFlintAndSteelDropsLitTntAndWearsTheFirstFlint() {
            ItemStack first = new ItemStack(Items.FLINT_AND_STEEL, 1);
            ItemStack second = new ItemStack(Items.FLINT_AND_STEEL, 1);
            // Wear of 63 on the spare, so that its later use can break it.
            second.setDamageValue(63);
            Singleplayer game = game(GameType.SURVIVAL, tnt, first, second);
            game.use();
            PrimedTnt lit = (PrimedTnt) game.serverLevel.entities.get(0);
            assertEquals("(10.000, 83.000, -4.000) (0.000, 0.500, 0.000)", Singleplayer.place(lit));
            // Only the first flint wore, from 0 to 1, so the mod takes the first flint it finds;
            // the spare keeps its 63.
            assertEquals(List.of(80, 2, 1, 63), List.of(lit.fuse, tnt.getCount(), first.getDamageValue(), second.getDamageValue()));
            // With slot 1 empty, the spare is the only flint; after one more use the test expects
            // it gone, and getItem gives AIR once a count reaches zero.
            game.inventory.setItem(1, ItemStack.EMPTY);
            game.use();
            assertEquals(Items.AIR, game.inventory.getItem(2).getItem());
        }

        @Test
        void tntWithoutFlintInSurvivalOnlyWarns() {
            Singleplayer game = game(GameType.SURVIVAL, tnt);
            game.use();
            assertFlintWarning(game.serverPlayer.messages.get(0));
            assertEquals(List.of(1, 0, 3), List.of(game.serverPlayer.messages.size(), game.serverLevel.entities.size(), tnt.getCount()));
        }

        @Test
        void dropsOncePerPressAndInCreativeUsesNothingNorNeedsFlint() {
            Singleplayer game = game(GameType.CREATIVE, charges, tnt);
            // The key is down over this tick and over the first tick of use, yet only one entity
            // appears, so holding the key does not repeat the drop.
            game.tick(true);
            game.use();
            assertEquals(1, game.serverLevel.entities.size());
            // In creative, TNT drops with no flint and neither stack shrinks.
            game.inventory.selected = 1;
            game.use();
            assertEquals(List.of(2, 2, 3), List.of(game.serverLevel.entities.size(), charges.getCount(), tnt.getCount()));
        }

        @Test
        void nothingWhenNotRidingAHappyGhastOrWithoutIntegratedServer() {
            Singleplayer game = game(GameType.CREATIVE, tnt);
            game.mc.player.startRiding(null);
            game.use();
            game.mc.player.startRiding(new Entity(EntityType.PLAYER, game.serverLevel));
            game.use();
            game.mc.player.startRiding(game.ghast);
            // getSingleplayerServer returns this field, so the mod finds no integrated server even
            // though the player rides the ghast.
            game.mc.singleplayerServer = null;
            game.use();
            assertTrue(game.serverLevel.entities.isEmpty());
        }

        @Test
        void tntPlacementIsRefusedOnlyServerSideWhileRidingAHappyGhast() {
            Singleplayer game = game(GameType.SURVIVAL, tnt);
            // mc.player also rides the ghast but belongs to mc.level, so only the server player on
            // the ghast is refused.
            assertTrue(placementRefused(game.serverPlayer));
            assertFalse(placementRefused(game.mc.player));
            game.serverPlayer.startRiding(null);
            assertFalse(placementRefused(game.serverPlayer));
        }
    }
}
