// Stand-in: Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Items item;
    private int count;
    private int damage;

    public ItemStack(Items item, int count) {
        this.item = item;
        this.count = count;
    }

    public Items getItem() {
        return count > 0 ? item : Items.AIR;
    }

    public int getCount() {
        return count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public int getDamageValue() {
        return damage;
    }

    /**
     * Stores any value, while Minecraft clamps damage to between 0 and getMaxDamage.
     */
    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public int getMaxDamage() {
        return item.maxDamage;
    }

    @Override
    public String toString() {
        return count + " " + item + (damage > 0 ? ", damage " + damage : "");
    }
}
