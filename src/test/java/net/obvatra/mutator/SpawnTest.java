/*
 * Checks how spawning resizes mobs and rescales their attributes, experience and creeper explosion
 * radius, which spawns mutate at all, how ScalingUtils.findScale picks a size that fits at a
 * point, and how a mob's scale changes its melee reach and measured distances. Tests raise CHANCE
 * to 100 before spawning, then switch single rules off to check the plain values.
 */
package net.obvatra.mutator;

import static net.minecraft.world.entity.EntitySpawnReason.*;
import static net.minecraft.world.entity.EntityTypes.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.obvatra.mutator.world.MutatorGameRules.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.BlockPos;
import net.minecraft.server.commands.data.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.obvatra.mutator.api.ScalingUtils;
import org.junit.jupiter.api.Test;

class SpawnTest {
    final ServerLevel level = Host.start();

    static void scale(Mob mob, double scale) {
        mob.getAttribute(SCALE).setBaseValue(scale);
    }

    /**
     * Reads ExplosionRadius from the mob's saved data, or -1 when the key is missing.
     */
    int radius(Mob mob) {
        return new EntityDataAccessor(mob).getData().getIntOr("ExplosionRadius", -1);
    }

    @Test
    void naturalSpawnsMutate() {
        Host.set(level, CHANCE, 100);
        for (int i = 0; i < 20; i++) {
            // Even rounds spawn zombies and odd rounds creepers, so the radius check below runs
            // only on creepers.
            Mob mob = Host.spawn(level, i % 2 == 0 ? ZOMBIE : CREEPER, NATURAL);
            float s = mob.getScale();
            assertTrue(s >= 1 && s < 6, "scale " + s);
            for (AttributeInstance a : mob.getAttributes().getInstances()) {
                var id = a.getAttribute();
                // min raises a base below 0.05 to 0.05 before scaling, so a negative attribute of
                // base 0.03 at scale 4 is expected at 0.05 / (4 * 0.5) = 0.025.
                double base = mob.getType().attributes().get(id), min = Math.max(base, 0.05f), now = a.getBaseValue();
                // Ignored attributes keep their base; negative ones divide by s * 0.5 and positive
                // ones multiply by s * 1.2, so 20 at scale 2 becomes 48; the rest, except SCALE
                // itself, must stay within a factor of 6 of min.
                if (MutatorEntry.getIgnoreConfig().isIgnoredAttribute(id)) assertEquals(base, now);
                else if (MutatorEntry.getScalingConfig().isNegativeAttribute(id)) assertEquals(min / (s * 0.5f), now, 1e-6);
                else if (MutatorEntry.getScalingConfig().isPositiveAttribute(id)) assertEquals(min * (s * 1.2f), now, 1e-6);
                else if (id != SCALE) assertTrue(now >= min / 6 && now < min * 6, id + " " + now);
            }
            assertEquals(mob.getMaxHealth(), mob.getHealth());
            // Experience and radius truncate: at scale 2.5 the base 5 experience gives 12 and the
            // radius 3 gives 7.
            assertEquals((int) (5 * s), mob.getBaseExperienceReward(level));
            if (i % 2 == 1) assertEquals((int) (3 * s), radius(mob));
        }
        // With both rules off, a creeper keeps the base 5 experience and radius 3 seen here.
        Host.set(level, EXP_SCALING, false);
        Host.set(level, EXPLOSION_SCALING, false);
        Mob creeper = Host.spawn(level, CREEPER, NATURAL);
        assertEquals(5, creeper.getBaseExperienceReward(level));
        assertEquals(3, radius(creeper));
    }

    @Test
    void spawnsThatDoNotMutate() throws Exception {
        Host.set(level, CHANCE, 100);
        // At chance 100, a SPAWNER spawn, a villager and a spawn run on another thread through
        // CompletableFuture all stay at scale 1, as do natural spawns with MUTATION off or CHANCE
        // at 0.
        assertEquals(1, Host.spawn(level, ZOMBIE, SPAWNER).getScale());
        assertEquals(1, Host.spawn(level, VILLAGER, NATURAL).getScale());
        assertEquals(1, CompletableFuture.supplyAsync(() -> Host.spawn(level, ZOMBIE, NATURAL)).get().getScale());
        Host.set(level, MUTATION, false);
        assertEquals(1, Host.spawn(level, ZOMBIE, NATURAL).getScale());
        Host.set(level, MUTATION, true);
        Host.set(level, CHANCE, 0);
        assertEquals(1, Host.spawn(level, ZOMBIE, NATURAL).getScale());
    }

    @Test
    void collisionSearch() {
        EntityDimensions zombie = EntityDimensions.scalable(0.6F, 1.95F);
        assertEquals(3, ScalingUtils.findScale(level, zombie, new Vec3(15.0, 64, 8.5), 1, 4, 4));
        // The zombie is 1.95 tall, so from y 64 scale 3 reaches 69.85 and meets the stone at y 69,
        // while scale 2 tops out at 67.9, giving 2.
        level.setBlock(new BlockPos(8, 69, 8), Blocks.STONE, 3);
        assertEquals(2, ScalingUtils.findScale(level, zombie, new Vec3(8.5, 64, 8.5), 1, 4, 4));
        assertEquals(1, ScalingUtils.findScale(level, new EntityDimensions(0.6F, 1.95F, true), new Vec3(8.5, 40, 8.5), 1, 4, 4));
    }

    @Test
    void bigMobsReachFurtherAndMeasureFromTheirEdge() {
        Mob mob = Host.spawn(level, ZOMBIE, SPAWNER), target = Host.spawn(level, ZOMBIE, SPAWNER);
        // At scale 1 a target 1.4 blocks away is in reach; at scale 16 one 6 blocks away is too,
        // but only while RANGE_SCALING is on.
        target.setPos(mob.getX() + 1.4, mob.getY(), mob.getZ());
        assertTrue(mob.isWithinMeleeAttackRange(target));
        scale(mob, 16);
        target.setPos(mob.getX() + 6, mob.getY(), mob.getZ());
        assertTrue(mob.isWithinMeleeAttackRange(target));
        Host.set(level, RANGE_SCALING, false);
        assertFalse(mob.isWithinMeleeAttackRange(target));
        // At scale 4 a target 5 blocks away measures 4, or 16 squared, in all three forms; back at
        // scale 1 the squared distance is the full 25.
        target.setPos(mob.getX() + 5, mob.getY(), mob.getZ());
        scale(mob, 4);
        assertEquals(4, mob.distanceTo(target), 1e-5);
        assertEquals(16, mob.distanceToSqr(target.position()), 1e-5);
        assertEquals(16, mob.distanceToSqr(target.getX(), target.getY(), target.getZ()), 1e-5);
        scale(mob, 1);
        assertEquals(25, mob.distanceToSqr(target.position()), 1e-5);
    }
}
