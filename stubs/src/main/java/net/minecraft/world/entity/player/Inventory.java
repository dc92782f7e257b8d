// Stand-in: Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /**
     * 36 slots, while Minecraft's size also counts armor and offhand.
     */
    private final ItemStack[] items = new ItemStack[36];
    public int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public void removeItem(int slot, int count) {
        items[slot].shrink(count);
        if (items[slot].getCount() <= 0) {
            items[slot] = ItemStack.EMPTY;
        }
    }
}
