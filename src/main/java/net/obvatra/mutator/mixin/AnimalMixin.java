/*
 * When the attribute inheritance game rule is on, a bred child gets a fresh base value for each
 * qualifying attribute, drawn at random between the two parents' base values. The hook runs inside
 * finalizeSpawnChildFromBreeding, just before the level broadcasts its entity event, so the child
 * already exists. Attributes come from the mod's attribute iterator, which applies a filter and
 * then an action to each entry.
 */
package net.obvatra.mutator.mixin;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.obvatra.mutator.MutatorEntry;
import net.obvatra.mutator.world.MutatorGameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Animal.class)
abstract class AnimalMixin extends AgeableMob {
    protected AnimalMixin(EntityType<? extends AgeableMob> entityType, Level world) {
        super(entityType, world);
    }

    @Inject(
        method = "finalizeSpawnChildFromBreeding(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/animal/Animal;Lnet/minecraft/world/entity/AgeableMob;)V",
        at = @At(
            value = "INVOKE"
            ,target = "Lnet/minecraft/server/level/ServerLevel;broadcastEntityEvent(Lnet/minecraft/world/entity/Entity;B)V"
        )
    )
    private void finalizeSpawnChildFromBreeding(ServerLevel lvl, Animal other, AgeableMob child, CallbackInfo ci) {
        // The game rule is read from the server level, and any other level skips the whole step.
        if (this.level() instanceof ServerLevel serverLevel && serverLevel.getGameRules().get(MutatorGameRules.ATTRIBUTE_INHERITANCE)) {
            ThreadLocalRandom random = ThreadLocalRandom.current();

            // The filter requires that this parent, the other parent and the child all have the
            // attribute, so child.getAttribute(entry) below is not null. Both parents' base values
            // must also be positive.
            MutatorEntry.getAttributeIterator().forEachFiltered(
                e -> getAttributes().hasAttribute(e)
                    && other.getAttributes().hasAttribute(e)
                    && child.getAttributes().hasAttribute(e)
                    && getAttributeBaseValue(e) > 0
                    && other.getAttributeBaseValue(e) > 0
                , entry -> {
                    double min = Math.min(this.getAttributeBaseValue(entry), other.getAttributeBaseValue(entry));
                    double max = Math.max(this.getAttributeBaseValue(entry), other.getAttributeBaseValue(entry));

                    // ThreadLocalRandom.nextDouble(min, max) throws IllegalArgumentException
                    // unless min < max. This check therefore leaves the child's value alone when
                    // the parents are equal. Parents at 20 and 30 give the child a value from 20
                    // up to, but not including, 30.
                    if (min < max) {
                        child.getAttribute(entry).setBaseValue(random.nextDouble(min, max));
                    }
                }
            );
        }
    }
}
