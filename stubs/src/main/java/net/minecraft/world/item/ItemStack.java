// Stand-in for Minecraft's ItemStack: an item id and a count.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public class ItemStack {
    private final Identifier item;
    private int count;

    public ItemStack(Identifier item, int count) {
        this.item = item;
        this.count = count;
    }

    public int getCount() { return count; }
    public void grow(int amount) { count += amount; }
}
