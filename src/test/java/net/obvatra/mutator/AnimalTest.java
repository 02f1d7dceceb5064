/*
 * Checks, on a fresh server world from Host, how the MutatorGameRules rules change animals: taming
 * odds fall as wolves grow, children get attributes between their parents' values, an infecting
 * zombie passes one attribute on, and a villager's base health survives conversion. Each test
 * asserts the rule's effect first, then turns the rule off with Host.set and asserts the plain
 * outcome.
 */
package net.obvatra.mutator;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.obvatra.mutator.world.MutatorGameRules.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.monster.zombie.Zombie;
import org.junit.jupiter.api.Test;

class AnimalTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own server through
     * Host.start.
     */
    final ServerLevel level = Host.start();

    <T extends Mob> T spawn(EntityType<T> type) {
        return Host.spawn(level, type, EntitySpawnReason.SPAWNER);
    }

    /**
     * Returns the most recently added entity; breed and infected use it to reach the child or
     * converted mob, so they rely on the entity list keeping insertion order.
     */
    Mob last() {
        return (Mob) level.getAllEntities().get(level.getAllEntities().size() - 1);
    }

    /**
     * Counts successful tries out of 300 fresh wolves, so more than 60 means over 20 percent tamed
     * and fewer than 30 under 10 percent.
     */
    long tamed(float scale) {
        return IntStream.range(0, 300).filter(i -> {
            Wolf wolf = spawn(EntityTypes.WOLF);
            wolf.getAttribute(SCALE).setBaseValue(scale);
            wolf.tryToTame();
            return wolf.isTame();
        }).count();
    }

    @Test
    void bigAnimalsAreHarderToTame() {
        assertTrue(tamed(1) > 60);
        assertTrue(tamed(16) < 30);
        // With TAME_SCALING off, wolves of scale 16 must again tame as often as those of scale 1.
        Host.set(level, TAME_SCALING, false);
        assertTrue(tamed(16) > 60);
    }

    /**
     * The parents differ in health (10 and 30) and only b gets armor 5, while both share jump
     * strength 0.7.
     */
    Mob breed() {
        Animal a = spawn(EntityTypes.SHEEP), b = spawn(EntityTypes.SHEEP);
        a.getAttribute(MAX_HEALTH).setBaseValue(10);
        b.getAttribute(MAX_HEALTH).setBaseValue(30);
        b.getAttribute(ARMOR).setBaseValue(5);
        a.getAttribute(JUMP_STRENGTH).setBaseValue(0.7);
        b.getAttribute(JUMP_STRENGTH).setBaseValue(0.7);
        a.spawnChildFromBreeding(level, b);
        return last();
    }

    @Test
    void childrenInheritBetweenTheirParents() {
        Mob child = breed();
        double health = child.getAttributeBaseValue(MAX_HEALTH);
        assertTrue(health >= 10 && health < 30, "" + health);
        // Armor comes out 0 despite one parent's 5, and jump strength 0.42 instead of the shared
        // 0.7.
        assertEquals(0, child.getAttributeBaseValue(ARMOR));
        assertEquals(0.42, child.getAttributeBaseValue(JUMP_STRENGTH));
        Host.set(level, ATTRIBUTE_INHERITANCE, false);
        // With inheritance off the child keeps the sheep's default health of 8, outside the
        // parents' 10 to 30.
        assertEquals(8, breed().getAttributeBaseValue(MAX_HEALTH));
    }

    /**
     * Every base value becomes base times 1.5 plus 0.1, so 20 health becomes 30.1; the count is
     * how many of the zombie villager's base values equal the zombie's value within 1e-6.
     */
    long infected() {
        Zombie zombie = spawn(EntityTypes.ZOMBIE);
        zombie.getAttributes().getInstances().forEach(a -> a.setBaseValue(a.getBaseValue() * 1.5 + 0.1));
        assertTrue(zombie.killedEntity(level, spawn(EntityTypes.VILLAGER)));
        assertEquals(EntityTypes.ZOMBIE_VILLAGER, last().getType());
        return last().getAttributes().getInstances().stream().filter(a -> Math.abs(a.getBaseValue() - zombie.getAttributeValue(a.getAttribute())) < 1e-6).count();
    }

    @Test
    void infectionPassesOneAttribute() {
        for (int i = 0; i < 20; i++) assertEquals(1, infected());
        Host.set(level, ATTRIBUTE_INFECTION, false);
        assertEquals(0, infected());
    }

    /**
     * Base health 37 is set before conversion; the result must also be at full health.
     */
    double converted(EntityType<? extends Mob> into) {
        Mob villager = spawn(EntityTypes.VILLAGER);
        villager.getAttribute(MAX_HEALTH).setBaseValue(37);
        Mob result = villager.convertTo(into, new ConversionParams(ConversionType.SINGLE), mob -> {});
        assertEquals(result.getMaxHealth(), result.getHealth());
        return result.getAttributeBaseValue(MAX_HEALTH);
    }

    @Test
    void conversionKeepsAttributes() {
        // A witch keeps 37, a zombie villager comes out at 20, and with preservation off the witch
        // falls back to 26.
        assertEquals(37, converted(EntityTypes.WITCH));
        assertEquals(20, converted(EntityTypes.ZOMBIE_VILLAGER));
        Host.set(level, ATTRIBUTE_PRESERVATION, false);
        assertEquals(26, converted(EntityTypes.WITCH));
    }
}
