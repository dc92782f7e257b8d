// Stand-in: Bukkit's PlayerInventory.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];
    public int heldItemSlot;

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    public ItemStack[] getContents() {
        return contents;
    }

    public ItemStack getItemInMainHand() {
        ItemStack item = contents[heldItemSlot];
        return item != null ? item : new ItemStack(Material.AIR, 0);
    }

    /**
     * Takes from the first match only; Bukkit spreads the removal across stacks and returns the
     * shortfall.
     */
    public void removeItem(ItemStack item) {
        for (int i = 0; i < contents.length; i++) {
            ItemStack stack = contents[i];
            if (stack != null && stack.getType() == item.getType() && stack.getDurability() == item.getDurability()) {
                int left = stack.getAmount() - item.getAmount();
                stack.setAmount(left);
                contents[i] = left > 0 ? stack : null;
                return;
            }
        }
    }
}
