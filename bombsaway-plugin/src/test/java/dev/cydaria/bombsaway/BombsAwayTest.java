/*
 * Tests the Paper plugin through PaperExample, which enables it, seats a player on a happy ghast,
 * and sends right clicks and commands. Results are read from the cancel flag that click returns,
 * the world's entity list, the player's recorded messages, and the counts and wear on the test's
 * own stacks. When one test builds two PaperExamples, the ItemStack fields carry over, so the
 * second starts from the counts the first left.
 */
package dev.cydaria.bombsaway;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class BombsAwayTest {
    /**
     * The static field keeps a strong reference, since java.util.logging holds named loggers only
     * weakly.
     */
    private static final Logger LOGGER = Logger.getLogger("BombsAway");
    private final ItemStack charges = new ItemStack(Material.FIRE_CHARGE, 4);
    private final ItemStack tnt = new ItemStack(Material.TNT, 3);

    @Test
    void enableSavesTheConfigAndLogs() throws Exception {
        List<String> log = new ArrayList<>();
        // The filter records each message and passes on the result of ArrayList.add, which is
        // always true, so every record is still logged.
        LOGGER.setFilter(record -> log.add(record.getMessage()));
        PaperExample paper = new PaperExample(tnt);
        // The constructor has already enabled the plugin, which must have written config.yml by
        // this point.
        assertTrue(Files.exists(paper.plugin.getDataFolder().resolve("config.yml")));
        paper.server.getPluginManager().disablePlugin(paper.plugin);
        assertEquals(List.of("BombsAway plugin enabled with Paper support!", "BombsAway plugin disabled!"), log);
    }

    @Test
    void fireChargeLaunchesAFireballFromTheEyeWithACooldown() throws Exception {
        PaperExample paper = new PaperExample(charges);
        assertTrue(paper.click(0));
        // Both clicks are cancelled but only the first launches; the second gets the cooldown
        // message, so the charges drop from 4 to 3.
        assertTrue(paper.click(0));
        Fireball fireball = (Fireball) paper.world.entities.get(0);
        // The fireball starts 1.62 above the player's y of 83, and its velocity is the westward
        // direction times 1.5; -0.00 is a negative zero that formatting keeps.
        assertEquals("[(10.00, 84.62, -4.00), (-1.00, -0.00, 0.00), (-1.50, -0.00, 0.00), 1.0, 3]", Arrays.toString(
                new Object[] {fireball.getLocation(), fireball.direction, fireball.velocity, fireball.yield, charges.getAmount()}));
        assertEquals(paper.player, fireball.shooter);
        assertEquals("§cFireball launched!", paper.player.messages.get(0));
        assertTrue(paper.player.messages.get(1).matches("§cYou must wait [34] seconds before using fire.*"));

        // The charges stack is reused and is already at 3; a launch in creative leaves it there.
        PaperExample creative = new PaperExample(charges);
        creative.player.gameMode = GameMode.CREATIVE;
        creative.player.permissions.clear();
        creative.click(0);
        assertEquals("§cYou do not have permission to use fire charges!", creative.player.messages.get(0));
        creative.player.permissions.add("bombsaway.firecharge");
        creative.click(0);
        assertEquals(List.of(1, 3), List.of(creative.world.entities.size(), charges.getAmount()));
    }

    @Test
    void tntDropsOnTheNextTickAndWearsTheFlintAndSteel() throws Exception {
        ItemStack flint = new ItemStack(Material.FLINT_AND_STEEL, 1);
        PaperExample paper = new PaperExample(tnt);
        paper.click(0);
        paper.player.getInventory().setItem(1, flint);
        paper.click(0);
        // Changing the slot between the click and the tick still drops the TNT and wears the
        // flint, so the drop does not follow the slot held at tick time.
        paper.player.getInventory().heldItemSlot = 1;
        assertTrue(paper.world.entities.isEmpty());
        paper.server.tick();
        // This click falls within the cooldown and adds message 2.
        paper.click(0);
        TNTPrimed lit = (TNTPrimed) paper.world.entities.get(0);
        assertEquals("[(10.00, 83.00, -4.00), (0.00, 0.50, 0.00), 80, 2, 1]", Arrays.toString(
                new Object[] {lit.getLocation(), lit.velocity, lit.fuseTicks, tnt.getAmount(), flint.getDurability()}));
        assertEquals("§cYou need Flint and Steel to ignite TNT!", paper.player.messages.get(0));
        assertEquals("§cBoom! You threw a TNT!", paper.player.messages.get(1));
        assertTrue(paper.player.messages.get(2).matches("§cYou must wait [34] seconds before throwing.*"));

        flint.setDurability((short) 63);
        PaperExample worn = new PaperExample(tnt, flint);
        worn.click(0);
        worn.server.tick();
        assertEquals("§cYour Flint and Steel has broken!", worn.player.messages.get(0));
        assertEquals(null, worn.player.getInventory().getItem(1));
        worn.player.permissions.clear();
        worn.click(0);
        // Two messages came first, so the refusal sits at index 2.
        assertEquals("§cYou do not have permission to throw TNT!", worn.player.messages.get(2));
    }

    @Test
    void clicksAreLeftAloneWhenNotRidingAHappyGhast() throws Exception {
        PaperExample paper = new PaperExample(charges, tnt);
        // The player is put on another player instead of the ghast, so no click is cancelled and
        // nothing drops on the tick.
        new Player().addPassenger(paper.player);
        assertFalse(paper.click(0));
        assertFalse(paper.click(1));
        paper.server.tick();
        assertTrue(paper.world.entities.isEmpty());
    }

    @Test
    void commandDisablesAndEnablesAndShowsItsUsage() throws Exception {
        PaperExample paper = new PaperExample(charges);
        paper.command("disable");
        assertFalse(paper.click(0));
        paper.command("enable");
        assertTrue(paper.click(0));
        paper.command("toggle");
        // An unknown argument and no argument both get the usage line.
        paper.command();
        assertEquals(List.of("§cBombsAway disabled.", "§aBombsAway enabled.", "§cFireball launched!",
                "/bombsaway <enable|disable>", "/bombsaway <enable|disable>"), paper.player.messages);
    }
}
