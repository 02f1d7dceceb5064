/*
 * Helpers shared by the tests: start gives the overworld of a new MinecraftServer, spawn creates a
 * mob at a fixed spot and finalizes it with the given reason, and set changes one game rule
 * through the level's server.
 */
package net.obvatra.mutator;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.gamerules.GameRule;

final class Host {
    static ServerLevel start() {
        return new MinecraftServer().overworld();
    }

    static <T extends Mob> T spawn(ServerLevel level, EntityType<? extends T> type, EntitySpawnReason reason) {
        T mob = type.create(level, reason);
        mob.setPos(8.5, 64, 8.5);
        mob.finalizeSpawn(level, new DifficultyInstance(), reason, null);
        return mob;
    }

    static <T extends Comparable<T>> void set(ServerLevel level, GameRule<T> rule, T value) {
        level.getGameRules().set(rule, value, level.getServer());
    }
}
