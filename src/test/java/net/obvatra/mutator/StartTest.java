/*
 * Checks that the mutator game rules register with their defaults and categories, that rule values
 * are read from the level and out-of-range values are refused, and that edits to the JSON config
 * under config/mutator take effect on reload. The config test restores both files and reloads in a
 * finally block, since it writes the real files relative to the working directory.
 */
package net.obvatra.mutator;

import static net.obvatra.mutator.world.MutatorGameRules.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.obvatra.mutator.api.ScalingUtils;
import org.junit.jupiter.api.Test;

class StartTest {
    final ServerLevel level = Host.start();

    @Test
    void startRegistersRulesAndAttributes() {
        // Rules appear in registry order, so adding, renaming or reordering a rule, or changing a
        // default or category, breaks this string.
        assertEquals("attribute_inheritance=true/MOBS attribute_infection=true/MOBS attribute_preservation=true/MOBS skeletons_use_axe=true/MOBS"
                + " explosion_scaling=true/MOBS burn_scaling=true/MOBS tame_scaling=true/MOBS range_scaling=true/MOBS exp_scaling=true/DROPS"
                + " mutation=true/MOBS scaling_steps=4/MISC weirdness=6.0/SPAWNING chance=25/SPAWNING attribute_positive_multiplier=1.2/SPAWNING"
                + " attribute_negative_multiplier=0.5/SPAWNING", BuiltInRegistries.GAME_RULE.stream().filter(r -> r.id().getNamespace().equals("mutator"))
                .map(r -> r.id().getPath() + "=" + level.getGameRules().get(r) + "/" + r.category()).collect(Collectors.joining(" ")));
        // An accept-all filter must yield every registered attribute as a holder, in registry
        // order.
        List<Object> all = new ArrayList<>();
        MutatorEntry.getAttributeIterator().forEachFiltered(a -> true, all::add);
        assertEquals(BuiltInRegistries.ATTRIBUTE.stream().map(BuiltInRegistries.ATTRIBUTE::wrapAsHolder).toList(), all);
    }

    @Test
    void rulesAreReadFromTheLevelAndRefusedOutOfRange() {
        Host.set(level, CHANCE, 100);
        assertTrue(ScalingUtils.shouldMutate(level));
        Host.set(level, MUTATION, false);
        assertFalse(ScalingUtils.shouldMutate(level));
        // Refused values throw IllegalArgumentException and leave the stored value alone, so
        // CHANCE stays 100 after the refused 101.
        assertThrows(IllegalArgumentException.class, () -> Host.set(level, CHANCE, 101));
        assertThrows(IllegalArgumentException.class, () -> Host.set(level, ATTRIBUTE_NEGATIVE_MULTIPLIER, 0.05));
        assertEquals(100, level.getGameRules().get(CHANCE));
    }

    @Test
    void configEditsTakeEffectAndBrokenFilesKeepTheValues() throws Exception {
        Host.set(level, CHANCE, 100);
        Path ignore = Path.of("config/mutator/ignore.json"), scaling = Path.of("config/mutator/scaling.json");
        String ignoreText = Files.readString(ignore), scalingText = Files.readString(scaling);
        try {
            // Adding max_health to the negative list makes health divide by scale * 0.5: at scale
            // 4 the zombie's 20 becomes 10.
            Files.writeString(scaling, scalingText.replace("\"negative\": [", "\"negative\": [\"minecraft:max_health\","));
            MutatorEntry.loadConfig();
            Mob zombie = Host.spawn(level, EntityTypes.ZOMBIE, EntitySpawnReason.NATURAL);
            assertEquals(20 / (zombie.getScale() * 0.5f), zombie.getAttributeBaseValue(Attributes.MAX_HEALTH), 1e-4);
            // Swapping SPAWNER for NATURAL in ignore.json makes natural spawns stay at scale 1;
            // this relies on the text containing "SPAWNER".
            String natural = ignoreText.replace("\"SPAWNER\"", "\"NATURAL\"");
            Files.writeString(ignore, natural);
            MutatorEntry.loadConfig();
            assertEquals(1, Host.spawn(level, EntityTypes.ZOMBIE, EntitySpawnReason.NATURAL).getScale());
            // An unknown entity id and a lower-case reason must each leave the file as written and
            // keep the same ignore config object, so these bad files do not replace the loaded
            // values.
            for (String broken : List.of(natural.replace("minecraft:villager", "minecraft:nope"), natural.replace("NATURAL", "natural"))) {
                var kept = MutatorEntry.getIgnoreConfig();
                Files.writeString(ignore, broken);
                MutatorEntry.loadConfig();
                assertEquals(broken, Files.readString(ignore));
                assertSame(kept, MutatorEntry.getIgnoreConfig());
            }
        } finally {
            Files.writeString(ignore, ignoreText);
            Files.writeString(scaling, scalingText);
            MutatorEntry.loadConfig();
        }
    }
}
