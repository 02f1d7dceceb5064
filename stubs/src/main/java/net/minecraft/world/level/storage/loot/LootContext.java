// Stand-in for Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

/**
 * Holds only an entity and a random source; Minecraft's context reads entities from its
 * parameters.
 */
public record LootContext(Entity thisEntity, RandomSource random) {
}
