// Stand-in: Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Identity equality here; Bukkit compares type, amount, durability and metadata.
 */
public class ItemStack {
    private final Material type;
    private int amount;
    private short durability;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    @Override
    public String toString() {
        return amount + " " + type + (durability > 0 ? ", durability " + durability : "");
    }
}
