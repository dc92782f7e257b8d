// Stand-in: Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Level level;
    public Player player;
    public final Options options = new Options();
    public IntegratedServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public static class Options {
        public final KeyMapping keyUse = new KeyMapping();
    }

    public static class KeyMapping {
        public boolean down;

        public boolean isDown() {
            return down;
        }
    }
}
