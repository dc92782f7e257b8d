/*
 * Turns right-clicks made while riding a Happy Ghast into attacks: a fire charge in the main hand
 * launches a fireball, and TNT in the main hand drops a primed TNT block. onEnable loads the
 * config and registers this class as both listener and command executor. onRightClick checks the
 * enable flag, the item, the permission, the vehicle and a per-player cooldown, then acts at once
 * for fireballs or schedules spawnTNT for TNT. The two cooldown maps, the cached config and the
 * isEnabled flag that onCommand flips are shared across these methods.
 */
package dev.cydaria.bombsaway;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public final class BombsAway extends JavaPlugin implements Listener {
    private FileConfiguration config;
    /**
     * Keyed by player UUID, holding the System.currentTimeMillis value of the last accepted TNT
     * throw; a missing entry reads as 0, so a player's first throw always passes the cooldown.
     */
    private final HashMap<UUID, Long> lastThrowTime = new HashMap<>();
    private final HashMap<UUID, Long> lastFireballTime = new HashMap<>(); // Cooldown tracking for fireballs
    /**
     * Held only in memory; when false, onRightClick returns before cancelling anything, so fire
     * charges and TNT keep their normal behaviour.
     */
    private boolean isEnabled = true;

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only when none exists yet; the config read after it is the
        // one every handler uses.
        saveDefaultConfig();
        config = getConfig();
        getServer().getPluginManager().registerEvents(this, this);
        // /bombsaway is answered by onCommand in this same class.
        getCommand("bombsaway").setExecutor(this);
        getLogger().info("BombsAway plugin enabled with Paper support!");
    }

    @Override
    public void onDisable() {
        getLogger().info("BombsAway plugin disabled!");
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();

        if (!isEnabled) return;

        // Handle Fire Charge Right-Click
        if (item.getType() == Material.FIRE_CHARGE && event.getAction().toString().contains("RIGHT_CLICK")) {
            // The action is matched by substring, so both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK
            // reach here. The permission check runs before the vehicle check, so a player without
            // permission gets the refusal even when not riding.
            if (!player.hasPermission("bombsaway.firecharge")) {
                player.sendMessage("§cYou do not have permission to use fire charges!");
                return;
            }

            // Handle Fire Charge behavior like TNT
			Entity vehicle = player.getVehicle();
			// Returning before setCancelled leaves the click to the game's normal handling.
			if (vehicle == null || vehicle.getType() != EntityType.HAPPY_GHAST) {
			    return; // Allow normal functionality for non-Happy Ghasts.
			}
			//Stop further actions if it cancels the event
            event.setCancelled(true);

            // Cooldown check for fireballs
           long delay = config.getLong("firecharge-throw-delay", 3) * 1000;
            // Fireballs use their own map, so a TNT cooldown never blocks a fireball.
            long lastTime = lastFireballTime.getOrDefault(player.getUniqueId(), 0L);
            long now = System.currentTimeMillis();

            if (lastTime + delay > now) {
                // Integer division rounds down, and the +1 keeps the shown time above zero.
                // Example: delay 3 s is 3000 ms, last use at 10000, now 11500; 13000 > 11500, and
                // (13000 - 11500) / 1000 + 1 = 2 seconds.
                long timeLeft = ((lastTime + delay) - now) / 1000 + 1;
                // "&" becomes the section sign so config colour codes render, and {time} is filled
                // with the remaining seconds.
                String cooldown = config.getString("firecharge-cooldown-message", "&cYou must wait {time} seconds before using fire charges again!")
                        .replace("&", "§")
                        .replace("{time}", String.valueOf(timeLeft));
                player.sendMessage(cooldown);
                return;
            }

            // Update cooldown
            lastFireballTime.put(player.getUniqueId(), now);

            // Detect if player is in Creative Mode
            boolean isCreative = player.getGameMode() == GameMode.CREATIVE;

            // Shoot Fireball
            Fireball fireball = player.getWorld().spawn(player.getEyeLocation(), Fireball.class);
            // The fireball starts at eye height and points where the player looks; its velocity is
            // then set to that look vector scaled by 1.5.
            fireball.setDirection(player.getLocation().getDirection());
            fireball.setYield(1.0F); // Moderate explosion
            fireball.setShooter(player); // Ensure the player is the shooter

            // Apply manual velocity
            fireball.setVelocity(player.getLocation().getDirection().multiply(1.5));

            // Decrement Fire Charge only if NOT in Creative Mode
            if (!isCreative) {
                // Changes the main-hand stack read when the event started, one charge per shot.
                item.setAmount(item.getAmount() - 1);
            }

            if (config.getBoolean("firecharge-message-enabled", true)) {
                String message = config.getString("firecharge-message", "&cFireball launched!").replace("&", "§");
                player.sendMessage(message);
            }
        }

        // Handle TNT Right-Click
        if (item.getType() == Material.TNT && event.getAction().toString().contains("RIGHT_CLICK")) {
            // The item type can match only one of the two branches, so at most one of them runs
            // per click.
            if (!player.hasPermission("bombsaway.tnt")) {
                player.sendMessage("§cYou do not have permission to throw TNT!");
                return;
            }

        	Entity vehicle = player.getVehicle();
			if (vehicle == null || vehicle.getType() != EntityType.HAPPY_GHAST) {
			    return; // Allow normal functionality for non-Happy Ghasts.
			}
			//stop further actions if it cancels the event!
            event.setCancelled(true);

            // Only checks that flint and steel is present so that no cooldown starts without it;
            // its wear is charged later in spawnTNT.
            boolean requireFlint = config.getBoolean("require-flint-and-steel", false);
            boolean isCreative = player.getGameMode() == GameMode.CREATIVE;

            if (requireFlint && !isCreative) {
                boolean hasFlint = false;
                for (ItemStack invItem : player.getInventory().getContents()) {
                    if (invItem != null && invItem.getType() == Material.FLINT_AND_STEEL) {
                        hasFlint = true;
                        break;
                    }
                }

                if (!hasFlint) {
                    String warning = config.getString("flint-and-steel-warning", "&cYou need Flint and Steel to ignite TNT!").replace("&", "§");
                    player.sendMessage(warning);
                    return;
                }
            }

           long delay = config.getLong("tnt-throw-delay", 3) * 1000;
            long lastTime = lastThrowTime.getOrDefault(player.getUniqueId(), 0L);
            long now = System.currentTimeMillis();

            if (lastTime + delay > now) {
                long timeLeft = ((lastTime + delay) - now) / 1000 + 1;
                String cooldown = config.getString("cooldown-message", "&cYou must wait {time} seconds before throwing TNT again!")
                        .replace("&", "§")
                        .replace("{time}", String.valueOf(timeLeft));
                player.sendMessage(cooldown);
                return;
            }
            // The cooldown is stamped before the delayed spawn, so it counts even if spawnTNT
            // later returns early.
            lastThrowTime.put(player.getUniqueId(), now);

            // Spawn TNT after delay
            int dropDelay = config.getInt("tnt-drop-delay", 0);
            // The delay is in server ticks; 0 runs the task on the next tick. The captured player
            // is read again when it runs, so the game mode and inventory may have changed since
            // the click.
            new BukkitRunnable() {
                @Override
                public void run() {
                    spawnTNT(player);
                }
            }.runTaskLater(this, dropDelay);
        }
    }

    /**
     * Runs from the scheduled task on the server thread: charges one use of the first flint and
     * steel found, spawns primed TNT at the player's feet, then takes one TNT and sends the
     * optional message.
     */
    private void spawnTNT(Player player) {
        boolean requireFlint = config.getBoolean("require-flint-and-steel", true);
        boolean isCreative = player.getGameMode() == GameMode.CREATIVE;

        if (requireFlint && !isCreative) {
            ItemStack flint = null;
            int slot = -1;

            // Slots are scanned in index order, so the lowest-numbered flint and steel is the one
            // worn down.
            for (int i = 0; i < player.getInventory().getSize(); i++) {
                ItemStack item = player.getInventory().getItem(i);
                if (item != null && item.getType() == Material.FLINT_AND_STEEL) {
                    flint = item;
                    slot = i;
                    break;
                }
            }

            if (flint == null) {
                String warning = config.getString("flint-and-steel-warning", "&cYou need Flint and Steel to ignite TNT!").replace("&", "§");
                player.sendMessage(warning);
                return;
            }

            // Durability here counts damage taken, one point per TNT. Example: at 63 it becomes
            // 64, which triggers the broken message and removes the item; at 10 it becomes 11 and
            // is written back.
            if (flint.getDurability() < 64) {
                flint.setDurability((short) (flint.getDurability() + 1));
                player.getInventory().setItem(slot, flint);

                if (flint.getDurability() >= 64) {
                    player.sendMessage("§cYour Flint and Steel has broken!");
                    player.getInventory().removeItem(flint);
                }
            }
        }

        // Spawn TNT
        TNTPrimed tnt = player.getWorld().spawn(player.getLocation(), TNTPrimed.class);
        tnt.setFuseTicks(80); // 4 seconds
        tnt.setVelocity(new Vector(0, 0.5, 0)); // Slight upward motion

        // Takes one TNT from the inventory: the hand may hold another item by now.
        if (!isCreative) {
            player.getInventory().removeItem(new ItemStack(Material.TNT, 1));
        }

        if (config.getBoolean("drop-message-enabled", true)) {
            String msg = config.getString("drop-message", "&cBoom! You threw a TNT!").replace("&", "§");
            player.sendMessage(msg);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only the first argument matters, compared without case; no argument or any other word
        // returns false, which makes the server print the command's usage text.
        if (command.getName().equalsIgnoreCase("bombsaway") && args.length > 0) {
            String arg = args[0].toLowerCase();

            if (arg.equals("disable")) {
                isEnabled = false;
                sender.sendMessage("§cBombsAway disabled.");
                return true;
            }

            if (arg.equals("enable")) {
                isEnabled = true;
                sender.sendMessage("§aBombsAway enabled.");
                return true;
            }
        }
        return false;
    }
}
