/*
 * Extra scaling hook; randomizeAttributes casts every mutated entity to it.
 */
package net.obvatra.mutator.api;

import net.minecraft.world.level.gamerules.GameRules;

public interface MutatorAdditionalScaling {

    void mutator$doAdditionalScaling(final GameRules rules, final float scale);
}
