// Stand-in for Minecraft's Zombie and its infection of villagers.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    public boolean killedEntity(ServerLevel level, LivingEntity entity) {
        // Always converts villagers; Minecraft needs Normal or Hard difficulty, with Normal
        // succeeding half the time.
        return entity instanceof Villager villager && convertVillagerToZombieVillager(level, villager);
    }

    public boolean convertVillagerToZombieVillager(ServerLevel level, Villager villager) {
        ZombieVillager zombieVillager = villager.convertTo(EntityTypes.ZOMBIE_VILLAGER, new ConversionParams(ConversionType.SINGLE),
                mob -> mob.finalizeSpawn(level, new DifficultyInstance(), EntitySpawnReason.CONVERSION, null));
        return zombieVillager != null;
    }
}
