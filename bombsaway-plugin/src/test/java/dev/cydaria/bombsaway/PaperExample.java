/*
 * Gives the tests one player in an enabled plugin and two ways to act. click posts a right click
 * in the air with a chosen slot held, and command runs the bombsaway command as that player. Setup
 * seats the player on a happy ghast at yaw 90, grants the firecharge and tnt permissions, and
 * fills slots from 0 with the given stacks. Anything that waits for a tick happens only when
 * server.tick is called.
 */
package dev.cydaria.bombsaway;

import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/** Does the Paper server's part: loads the plugin and drives a player riding a happy ghast. */
public class PaperExample {
    public final Server server = new Server();
    public final World world = new World();
    public final Player player = new Player();
    public final JavaPlugin plugin;

    /** Enables the plugin; the player looks west. */
    public PaperExample(ItemStack... stacks) throws Exception {
        // A new temporary folder each time, so every instance's plugin writes its config afresh.
        plugin = server.getPluginManager().loadPlugin(Files.createTempDirectory("plugins"));
        server.getPluginManager().enablePlugin(plugin);
        new Entity(EntityType.HAPPY_GHAST).addPassenger(player);
        player.teleport(new Location(world, 10, 83, -4, 90, 0));
        player.permissions.add("bombsaway.firecharge");
        player.permissions.add("bombsaway.tnt");
        for (int i = 0; i < stacks.length; i++) {
            player.getInventory().setItem(i, stacks[i]);
        }
    }

    /** True when the plugin cancelled the click. */
    public boolean click(int slot) throws Exception {
        player.getInventory().heldItemSlot = slot;
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR);
        server.getPluginManager().callEvent(event);
        // The flag is read right after callEvent, so it shows whether any listener cancelled this
        // click.
        return event.cancelled;
    }

    public void command(String... args) {
        // Calling with no args sends an empty array, which the plugin answers with its usage line.
        plugin.getCommand("bombsaway").execute(player, "bombsaway", args);
    }

    public static void main(String[] args) throws Exception {
        PaperExample paper = new PaperExample(new ItemStack(Material.FIRE_CHARGE, 4),
                new ItemStack(Material.TNT, 8), new ItemStack(Material.FLINT_AND_STEEL, 1));
        paper.click(0);
        paper.click(0);
        paper.click(1);
        // The TNT from the earlier click drops only here.
        paper.server.tick();
        paper.command("disable");
        paper.command("enable");
        paper.world.entities.forEach(System.out::println);
        paper.player.messages.forEach(System.out::println);
        for (int i = 0; i < 3; i++) {
            System.out.println("slot " + i + ": " + paper.player.getInventory().getItem(i));
        }
        paper.server.getPluginManager().disablePlugin(paper.plugin);
    }
}
