// Stand-in for Minecraft's NumberProvider.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    float getFloat(LootContext context);
    /**
     * Has no default here; Minecraft's getInt rounds getFloat.
     */
    int getInt(LootContext context);
}
