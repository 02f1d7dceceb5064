// Stand-in for Minecraft's Sheep and its shearing.
package net.minecraft.world.entity.animal.sheep;

import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Sheep extends Animal {
    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }

    public void shear(ServerLevel level) {
        // Always the white table, never sets sheared, unlike Minecraft.
        dropFromLootTable(level, ResourceKey.create(Identifier.withDefaultNamespace("shearing/sheep/white")));
    }
}
