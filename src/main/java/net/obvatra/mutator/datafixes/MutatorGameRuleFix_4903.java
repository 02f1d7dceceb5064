/*
 * Renames the "mutator:size_partitioning" key to "mutator:scaling_steps" inside the data field of
 * saved game-rule data, leaving the stored value as it is.
 */
package net.obvatra.mutator.datafixes;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.DataFix;
import com.mojang.datafixers.TypeRewriteRule;
import com.mojang.datafixers.schemas.Schema;

import net.minecraft.util.datafix.fixes.References;

/**
 * Data fix to rename the size partitioning gamerule to scaling steps
 */
public final class MutatorGameRuleFix_4903 extends DataFix {
    public MutatorGameRuleFix_4903(Schema outputSchema) {
        // false marks that the fix changes keys only, not the type structure.
        super(outputSchema, false);
    }

    @Override
    protected TypeRewriteRule makeRule() {
        // Works on the remainder of every SAVED_DATA_GAME_RULES value, so data that lacks the old
        // key passes through with no rename to apply.
        return this.fixTypeEverywhereTyped(
                "MutatorGameRuleRename_4903",
                this.getInputSchema().getType(References.SAVED_DATA_GAME_RULES),
                data -> data.update(DSL.remainderFinder(),
                        dynamic -> dynamic.update("data",
                                dynamic1 -> dynamic1
                                        .renameField("mutator:size_partitioning", "mutator:scaling_steps")
                        )
                )
        );
    }
}
