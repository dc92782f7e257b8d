/*
 * Declares the mod entry class that NeoForge loads under MOD_ID; it holds a logger and a method
 * that takes the mod event bus and container but has an empty body.
 */
package dev.cydaria.bombsaway_neoforge;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(BombsAway_neoforge.MOD_ID)
public class BombsAway_neoforge {

    public static final String MOD_ID = "bombsaway_neoforge";

    private static final Logger LOGGER = LogUtils.getLogger();

    public void BombsAway(IEventBus modEventBus, ModContainer modContainer) {
    }
}
