/*
 * Extends the Mob scaling hook for creepers. After the base Mob step, and with EXPLOSION_SCALING
 * on, it writes an ExplosionRadius scaled by the mutation scale into the creeper's entity data.
 * The write goes through the same entity data accessor the data command uses.
 */
package net.obvatra.mutator.mixin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.commands.data.EntityDataAccessor;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.obvatra.mutator.MutatorEntry;
import net.obvatra.mutator.world.MutatorGameRules;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Creeper.class)
abstract class CreeperMixin extends MobMixin {
    protected CreeperMixin(EntityType<? extends Monster> type, Level lvl) {
        super(type, lvl);
    }

    @Override
    public void mutator$doAdditionalScaling(GameRules rules, float scale) {
        // super runs first, so the creeper also gets the Mob-level experience scaling.
        super.mutator$doAdditionalScaling(rules, scale);

        if (rules.get(MutatorGameRules.EXPLOSION_SCALING)) {
            EntityDataAccessor data = new EntityDataAccessor(this);
            CompoundTag compound = data.getData();

            // The base radius of 3 is multiplied by scale and truncated to an int, so scale 1.5
            // gives 4 and scale 0.2 gives 0.
            compound.putInt("ExplosionRadius", (int) (3 * scale)); // TODO: allow for extra delimiting rules for this?

            // A CommandSyntaxException is logged with its context and not rethrown, so scaling
            // finishes without interruption.
            try {
                data.setData(compound);
            } catch (CommandSyntaxException e) {
                MutatorEntry.getLogger().error("Failed to set ExplosionRadius! {}", e.getContext());
            }
        }
    }
}
