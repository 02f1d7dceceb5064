// Stand-in for Minecraft's LootContext: the entity a table rolls for, and a random source.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class LootContext {
    private final Entity thisEntity;
    private final RandomSource random = RandomSource.create();
    public LootContext(Entity thisEntity) { this.thisEntity = thisEntity; }
    public Entity getThisEntity() { return thisEntity; }
    public RandomSource getRandom() { return random; }
}
