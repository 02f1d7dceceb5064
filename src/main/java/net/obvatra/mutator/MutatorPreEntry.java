/*
 * Before launch, hooks the data-fixer event to add schemas 4658 and 4903, in that order, each
 * built with NamespacedSchema and passed to its own game-rule fixer.
 */
package net.obvatra.mutator;

import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint;
import net.minecraft.util.datafix.schemas.NamespacedSchema;
import net.obvatra.abstractedutilities.event.DataFixersEvent;
import net.obvatra.mutator.datafixes.MutatorGameRuleFix_4658;
import net.obvatra.mutator.datafixes.MutatorGameRuleFix_4903;

public class MutatorPreEntry implements PreLaunchEntrypoint {
    @Override
    public void onPreLaunch() {
        DataFixersEvent.AFTER.register((data, file) -> {
            data.addFixer(new MutatorGameRuleFix_4658(data.addSchema(4658, NamespacedSchema::new)));
            data.addFixer(new MutatorGameRuleFix_4903(data.addSchema(4903, NamespacedSchema::new)));});
    }
}
