// Stand-in for Minecraft's UniformGenerator.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Bounds are plain floats here, not number providers as in Minecraft.
 */
public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) { return new UniformGenerator(min, max); }
    @Override public float getFloat(LootContext context) { return min + context.random().nextFloat() * (max - min); }
    @Override public int getInt(LootContext context) { return Math.round(min) + context.random().nextInt(Math.round(max) - Math.round(min) + 1); }
}
