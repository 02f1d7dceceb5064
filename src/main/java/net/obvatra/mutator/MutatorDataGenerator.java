/*
 * Adds a loot-table hook that applies an attribute-count-increase function, built on the SCALE
 * attribute, to every pool of a table whose path begins with "entities" or "shearing". The
 * data-generator entrypoint does nothing. MutatorEntry calls modifyLootTables once at startup, and
 * only when loot scaling is enabled.
 */
package net.obvatra.mutator;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.obvatra.abstractedutilities.loot.function.AttributeCountIncreaseLootFunction;

public final class MutatorDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(final FabricDataGenerator data) {
    }

    public static void modifyLootTables() {
        // The keys are the first path segment of a loot table id. Entity drops get a uniform 4 to
        // 5, and shearing gets 1 to 3.
        final Map<String, LootItemFunction> map = new HashMap<String, LootItemFunction>() {{
            put("entities", buildFunctionWithProvider(UniformGenerator.between(4, 5)));
            put("shearing", buildFunctionWithProvider(UniformGenerator.between(1, 3)));
        }};
        LootTableEvents.MODIFY.register((key, builder, source, wrapper) -> {
            // For a path such as "entities/zombie", split[0] is "entities". A path with no slash
            // is matched as a whole, and unmatched tables are left untouched.
            final String[] split = key.identifier().getPath().split("/");
            if (map.containsKey(split[0]))
                builder.modifyPools(list -> list.apply(map.get(split[0])));
        });
    }

    public static LootItemFunction buildFunctionWithProvider(final NumberProvider provider) {
        return AttributeCountIncreaseLootFunction.builder(Attributes.SCALE, provider, Attributes.SCALE.value().getDefaultValue()).build();
    }
}
