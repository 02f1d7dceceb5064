/*
 * Checks that loot from zombies and sheep grows with their scale while a dungeon chest roll stays
 * small, and that the data fixer renames the old string game rule keys to typed mutator keys,
 * leaving data that is already at a later version unchanged. drops clears the entity list, runs
 * one action and sums the item counts it left, so each measurement sees only its own drops.
 */
package net.obvatra.mutator;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.datafixers.DSL;
import com.mojang.serialization.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.datafix.DataFixers;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import org.junit.jupiter.api.Test;

class LootUpgradeTest {
    final ServerLevel level = Host.start();

    int drops(Runnable roll) {
        // Relies on getAllEntities handing back the level's own mutable list, so clearing it
        // removes the earlier drops.
        level.getAllEntities().clear();
        roll.run();
        return level.getAllEntities().stream().mapToInt(e -> e instanceof ItemEntity item ? item.getItem().getCount() : 0).sum();
    }

    @Test
    void bigMobsDropMore() {
        // At scale 1 flesh must be 0 to 2 and wool 1 to 3; at scale 3 flesh must be 8 to 12 and
        // wool 3 to 9.
        for (int s : new int[] {1, 3}) {
            Mob zombie = Host.spawn(level, EntityTypes.ZOMBIE, EntitySpawnReason.SPAWNER);
            Sheep sheep = Host.spawn(level, EntityTypes.SHEEP, EntitySpawnReason.SPAWNER);
            zombie.getAttribute(Attributes.SCALE).setBaseValue(s);
            sheep.getAttribute(Attributes.SCALE).setBaseValue(s);
            int flesh = drops(() -> zombie.die(level)), wool = drops(() -> sheep.shear(level));
            // Rolls the simple_dungeon chest table with the zombie as context; the first stack
            // must stay at or below 8 at either scale.
            int bones = level.getServer().getLootTable(ResourceKey.create(Identifier.parse("chests/simple_dungeon"))).getRandomItems(new LootContext(zombie, RandomSource.create())).get(0).getCount();
            assertTrue(flesh >= 4 * (s - 1) && flesh <= 2 + 5 * (s - 1), "flesh " + flesh);
            assertTrue(wool >= s && wool <= 3 * s, "wool " + wool);
            assertTrue(bones <= 8, "bones " + bones);
        }
    }

    /**
     * Gson's parseString reads leniently, which allows the unquoted keys and single quotes, and
     * JSON trees compare by content, so key order does not matter.
     */
    static void upgrade(DSL.TypeReference type, String from, int version, String to) {
        assertEquals(JsonParser.parseString(to), DataFixers.getDataFixer().update(type, new Dynamic<>(JsonOps.INSTANCE, JsonParser.parseString(from)), version, DataFixers.CURRENT_VERSION).getValue());
    }

    @Test
    void oldWorldsKeepTheirRules() {
        // The old values are all strings; after the fix 'TRUE' reads as true but 'yes' as false,
        // and keepInventory is left as it was.
        String level = "{game_rules:{doMobMutation:'false',mutationChance:'40',mutationWeirdness:'2.5',mutationSizePartitioning:'3',doMobExpScaling:'TRUE',doMobTameScaling:'yes',keepInventory:'true'}}";
        upgrade(References.LEVEL, level, 4600, "{game_rules:{keepInventory:'true','mutator:mutation':false,'mutator:chance':40,'mutator:weirdness':2.5,"
                + "'mutator:size_partitioning':3,'mutator:exp_scaling':true,'mutator:tame_scaling':false}}");
        // Data already at 4658 is past the rename, so it comes back unchanged; the same holds for
        // the saved rules at 4903.
        upgrade(References.LEVEL, level, 4658, level);
        String rules = "{data:{'mutator:size_partitioning':3}}";
        // Saved rule data from 4700 has size_partitioning renamed to scaling_steps with its value
        // kept.
        upgrade(References.SAVED_DATA_GAME_RULES, rules, 4700, "{data:{'mutator:scaling_steps':3}}");
        upgrade(References.SAVED_DATA_GAME_RULES, rules, 4903, rules);
    }
}
