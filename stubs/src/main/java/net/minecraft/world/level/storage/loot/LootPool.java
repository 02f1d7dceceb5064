// Stand-in for Minecraft's LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class LootPool {
    public static Builder lootPool() { return new Builder(); }

    public static final class Builder {
        private final List<LootItemFunction> functions = new ArrayList<>();
        private Identifier item;
        private NumberProvider count;

        public Builder add(Identifier item, NumberProvider count) {
            this.item = item;
            this.count = count;
            return this;
        }

        public Builder apply(LootItemFunction function) {
            functions.add(function);
            return this;
        }

        /**
         * One roll of one item, with no conditions or weights; Minecraft rolls the pool's roll
         * count over weighted entries.
         */
        void addRandomItems(Consumer<ItemStack> output, LootContext context) {
            ItemStack stack = new ItemStack(item, count.getInt(context));
            for (LootItemFunction function : functions) stack = function.apply(stack, context);
            if (stack.getCount() > 0) output.accept(stack);
        }
    }
}
