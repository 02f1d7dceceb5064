// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;

public final class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());
    private final List<LootPool.Builder> pools;
    private LootTable(List<LootPool.Builder> pools) { this.pools = pools; }
    public static Builder lootTable() { return new Builder(); }

    /**
     * Returns stacks as produced, without Minecraft's splitting of stacks above the item's maximum
     * stack size.
     */
    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(items::add, context));
        return items;
    }

    public static final class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }

        public Builder modifyPools(Consumer<? super LootPool.Builder> modifier) {
            pools.forEach(modifier);
            return this;
        }

        public LootTable build() { return new LootTable(List.copyOf(pools)); }
    }
}
