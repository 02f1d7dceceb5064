// Stand-in for Minecraft's server main: starts the server, sets mutator:rule=value, spawns and prints the named mobs.
package net.minecraft.server;

import java.util.stream.Collectors;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.commands.data.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.gamerules.GameRule;

public class Main {
    /**
     * Unlike Minecraft's main, this takes no launch options and runs no server loop. Each argument
     * is handled alone in its own try block, so a refused argument does not stop the rest.
     */
    public static void main(String[] args) {
        ServerLevel level = new MinecraftServer().overworld();
        for (String arg : args) {
            try {
                String[] rule = arg.split("=", 2);
                if (rule.length == 2) {
                    set(BuiltInRegistries.GAME_RULE.getValue(Identifier.parse(rule[0])), rule[1], level);
                    continue;
                }
                Mob mob = (Mob) BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(arg)).create(level, EntitySpawnReason.NATURAL);
                mob.setPos(8.5, 64, 8.5);
                mob.finalizeSpawn(level, new DifficultyInstance(), EntitySpawnReason.NATURAL, null);
                level.addFreshEntity(mob);
                System.out.println(mob.getType() + " scale=" + mob.getScale() + " xp=" + mob.getBaseExperienceReward(level)
                        + (mob instanceof Creeper ? " ExplosionRadius=" + new EntityDataAccessor(mob).getData().getIntOr("ExplosionRadius", 3) : "") + " "
                        + mob.getAttributes().getInstances().stream().map(a -> a.getAttribute() + "=" + a.getBaseValue()).collect(Collectors.joining(" ")));
            } catch (RuntimeException e) { System.out.println("Refused " + arg + ": " + e.getMessage()); }
        }
    }

    private static <T extends Comparable<T>> void set(GameRule<T> rule, String value, ServerLevel level) {
        level.getGameRules().set(rule, rule.parse(value), level.getServer());
    }
}
