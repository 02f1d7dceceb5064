// Stand-in for the maker's library: loot count increase by an attribute of the context's entity.
package net.obvatra.abstractedutilities.loot.function;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record AttributeCountIncreaseLootFunction(Holder<Attribute> attribute, NumberProvider provider, double baseline) implements LootItemFunction {
    public static LootItemFunction.Builder builder(Holder<Attribute> attribute, NumberProvider provider, double baseline) {
        return () -> new AttributeCountIncreaseLootFunction(attribute, provider, baseline);
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        if (context.thisEntity() instanceof LivingEntity entity && entity.getAttributes().hasAttribute(attribute))
            stack.grow((int) Math.round((entity.getAttributeValue(attribute) - baseline) * provider.getFloat(context)));
        return stack;
    }
}
