package dev.cydaria.bombsaway;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/** The game's part of both mods' examples: a player rides a happy ghast, looking west, first stack in hand. */
public class Singleplayer {
    public final Minecraft mc = Minecraft.getInstance();
    public final IntegratedServer server = new IntegratedServer();
    public final Level serverLevel = new Level(false);
    /** The server player's; the client player's is a copy, synced each tick. */
    public final Inventory inventory = new Inventory();
    public final Entity ghast = new Entity(EntityType.HAPPY_GHAST, serverLevel);
    public final ServerPlayer serverPlayer;
    private final Runnable clientTick;

    /**
     * Stacks fill slots from 0 in the order given.
     */
    public Singleplayer(GameType gameType, Runnable clientTick, ItemStack... stacks) {
        this.clientTick = clientTick;
        for (int i = 0; i < stacks.length; i++) {
            inventory.setItem(i, stacks[i]);
        }
        // One UUID for both players, which is how the mods find the server twin.
        UUID id = UUID.randomUUID();
        ghast.setPos(10, 80, -4);
        serverPlayer = new ServerPlayer(serverLevel, id, inventory, gameType);
        // The rider sits 3 blocks above the ghast at (10, 80, -4); TNT drops spawn at this
        // position.
        serverPlayer.setPos(10, 83, -4);
        serverPlayer.startRiding(ghast);
        server.getPlayerList().players.put(id, serverPlayer);
        mc.level = new Level(true);
        mc.player = new Player(mc.level, id, new Inventory());
        // Yaw 90 looks west; pitch stays 0 unless a test sets it.
        mc.player.setYRot(90);
        mc.player.startRiding(ghast);
        mc.singleplayerServer = server;
    }

    /** Where the entity is, and its movement. */
    public static String place(Entity entity) {
        return String.format("(%.3f, %.3f, %.3f) %s", entity.getX(), entity.getY(), entity.getZ(), entity.getDeltaMovement());
    }

    /** One client tick, then the server runs the tasks it was handed. */
    public void tick(boolean useDown) {
        // The client copy gets fresh stacks with item and count only, so damage is not mirrored
        // and client-side changes never reach the server.
        Inventory copy = mc.player.getInventory();
        copy.selected = inventory.selected;
        for (int i = 0; i < copy.getContainerSize(); i++) {
            copy.setItem(i, new ItemStack(inventory.getItem(i).getItem(), inventory.getItem(i).getCount()));
        }
        mc.options.keyUse.down = useDown;
        clientTick.run();
        // Tasks handed to execute during the tick run only here, after the client tick returns.
        server.runAllTasks();
    }

    /**
     * Press then release, so the next call starts a fresh press.
     */
    public void use() {
        tick(true);
        tick(false);
    }

    /** The examples' game: a fire charge, then TNT with the key held over two ticks. */
    public static Singleplayer play(Runnable clientTick) {
        Singleplayer game = new Singleplayer(GameType.SURVIVAL, clientTick, new ItemStack(Items.FIRE_CHARGE, 4),
                new ItemStack(Items.TNT, 8), new ItemStack(Items.FLINT_AND_STEEL, 1));
        game.use();
        game.inventory.selected = 1;
        // This tick drops the TNT; use()'s first tick only continues the hold, so one TNT drops.
        game.tick(true);
        game.use();
        game.serverLevel.entities.forEach(entity -> System.out.println(entity.getType() + " at " + place(entity)));
        for (int i = 0; i < 3; i++) {
            System.out.println("slot " + i + ": " + game.inventory.getItem(i));
        }
        game.serverPlayer.messages.forEach(message -> System.out.println(message.text()));
        return game;
    }
}
