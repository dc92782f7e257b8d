// Stand-in: Minecraft's server, with the tasks queued for its thread.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public PlayerList getPlayerList() {
        return playerList;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Tasks run only when this is called, in queue order, while Minecraft's server drains them on
     * its own thread.
     */
    public void runAllTasks() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }

    public static class PlayerList {
        public final Map<UUID, ServerPlayer> players = new HashMap<>();

        public ServerPlayer getPlayer(UUID id) {
            return players.get(id);
        }
    }
}
