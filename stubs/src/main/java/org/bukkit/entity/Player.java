// Stand-in: Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    public GameMode gameMode = GameMode.SURVIVAL;

    public Player() {
        super(EntityType.PLAYER);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public Location getEyeLocation() {
        Location at = getLocation();
        // Fixed standing height; Bukkit follows the pose, lower when sneaking.
        return new Location(at.world(), at.x(), at.y() + 1.62, at.z(), at.yaw(), at.pitch());
    }

    public boolean hasPermission(String permission) {
        // Explicit grants only; Bukkit also counts ops and defaults.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }
}
