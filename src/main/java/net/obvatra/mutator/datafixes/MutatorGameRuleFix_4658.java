/*
 * Rewrites the game_rules compound inside level data. Fifteen old rule keys are moved to
 * namespaced "mutator:" keys, and each stored string value becomes a typed boolean, int or double.
 * The three static parsers read a field as a string and build the new value through the same
 * Dynamic, so the result keeps the input's serialization format. makeRule chains all fifteen
 * renames into one rewrite over every LEVEL value, working only on the untyped remainder of the
 * data.
 */
package net.obvatra.mutator.datafixes;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.DataFix;
import com.mojang.datafixers.TypeRewriteRule;
import com.mojang.datafixers.schemas.Schema;
import com.mojang.serialization.Dynamic;

import net.minecraft.util.datafix.fixes.References;

/**
 * Data fix to rename various gamerule IDs to match the naming convention used by the mod
 */
public final class MutatorGameRuleFix_4658 extends DataFix {
    /**
     * Reads the field as text and stores it as an int, so "3" becomes 3. Text that is not a
     * decimal integer makes Integer.parseInt throw NumberFormatException, which is not caught
     * here.
     */
    private static Dynamic<?> parseInteger(Dynamic<?> dynamic) {
        return dynamic.createInt(Integer.parseInt(dynamic.asString("")));
    }

    /**
     * Boolean.parseBoolean never throws. It yields true only for "true" in any letter case, so
     * text such as "yes" or "1" becomes false.
     */
    private static Dynamic<?> parseBoolean(Dynamic<?> dynamic) {
        return dynamic.createBoolean(Boolean.parseBoolean(dynamic.asString("")));
    }

    /**
     * Accepts Java double syntax, so "0.5" becomes 0.5. Text that cannot be parsed makes
     * Double.parseDouble throw NumberFormatException.
     */
    private static Dynamic<?> parseDouble(Dynamic<?> dynamic) {
        return dynamic.createDouble(Double.parseDouble(dynamic.asString("")));
    }

    /**
     * Passing false declares that this fix edits values but does not change the type structure.
     */
    public MutatorGameRuleFix_4658(Schema schema) {
        super(schema, false);
    }

    @Override
    protected TypeRewriteRule makeRule() {
        // remainderFinder exposes the untyped part of each LEVEL value, which is where game_rules
        // sits. Each renameAndFixField removes the old key and writes the parsed value under the
        // new key. Ten rules are parsed as booleans, two as ints and three as doubles, matching
        // each rule's target type.
        return this.fixTypeEverywhereTyped(
                "MutatorGameRuleFix_21_11",
                this.getInputSchema().getType(References.LEVEL),
                data -> data.update(DSL.remainderFinder(),
                        dynamic -> dynamic.update("game_rules",
                                dynamic1 -> dynamic1
                                        .renameAndFixField("doAnimalAttributeInheritance", "mutator:attribute_inheritance",
                                                MutatorGameRuleFix_4658::parseBoolean)
                                        .renameAndFixField("doZombieAttributeInfection", "mutator:attribute_infection",
                                                MutatorGameRuleFix_4658::parseBoolean)
                                        .renameAndFixField("doMobAttributePreservation", "mutator:attribute_preservation",
                                                MutatorGameRuleFix_4658::parseBoolean)
                                        .renameAndFixField("doBigSkeletonsUseAxe", "mutator:skeletons_use_axe",
                                                MutatorGameRuleFix_4658::parseBoolean)
                                        .renameAndFixField("doMobExplosionScaling", "mutator:explosion_scaling",
                                                MutatorGameRuleFix_4658::parseBoolean)
                                        .renameAndFixField("doMobBurnScaling", "mutator:burn_scaling",
                                                MutatorGameRuleFix_4658::parseBoolean)
                                        .renameAndFixField("doMobTameScaling", "mutator:tame_scaling",
                                                MutatorGameRuleFix_4658::parseBoolean)
                                        .renameAndFixField("doMobRangeScaling", "mutator:range_scaling",
                                                MutatorGameRuleFix_4658::parseBoolean)
                                        .renameAndFixField("doMobExpScaling", "mutator:exp_scaling",
                                                MutatorGameRuleFix_4658::parseBoolean)
                                        .renameAndFixField("doMobMutation", "mutator:mutation",
                                                MutatorGameRuleFix_4658::parseBoolean)
                                        .renameAndFixField("mutationSizePartitioning", "mutator:size_partitioning",
                                                MutatorGameRuleFix_4658::parseInteger)
                                        .renameAndFixField("mutationChance", "mutator:chance",
                                                MutatorGameRuleFix_4658::parseInteger)
                                        .renameAndFixField("mutationWeirdness", "mutator:weirdness",
                                                MutatorGameRuleFix_4658::parseDouble)
                                        .renameAndFixField("mutationPositiveAttributeMultiplier", "mutator:attribute_positive_multiplier",
                                                MutatorGameRuleFix_4658::parseDouble)
                                        .renameAndFixField("mutationNegativeAttributeMultiplier", "mutator:attribute_negative_multiplier",
                                                MutatorGameRuleFix_4658::parseDouble)
                        )
                )
        );
    }
}
