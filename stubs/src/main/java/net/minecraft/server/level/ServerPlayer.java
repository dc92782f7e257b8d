// Stand-in: Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final GameMode gameMode;
    public final List<Component> messages = new ArrayList<>();

    public ServerPlayer(Level level, UUID id, Inventory inventory, GameType gameType) {
        super(level, id, inventory);
        gameMode = new GameMode(gameType);
    }

    /**
     * Only records the message, where Minecraft sends it to the player's client.
     */
    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    public record GameMode(GameType gameType) {
        public GameType getGameModeForPlayer() {
            return gameType;
        }
    }
}
