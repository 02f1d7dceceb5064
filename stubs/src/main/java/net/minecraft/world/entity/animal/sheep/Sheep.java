// Stand-in for Minecraft's Sheep and its shearing.
package net.minecraft.world.entity.animal.sheep;

import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;

public class Sheep extends Animal {
    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }

    public void shear(ServerLevel level) {
        level.getServer().getLootTable(ResourceKey.create(Identifier.withDefaultNamespace("shearing/sheep/white"))).getRandomItems(new LootContext(this)).forEach(stack -> spawnAtLocation(level, stack));
    }
}
