/*
 * After one mob converts into another, copies every attribute both mobs share from the old mob
 * onto the result, then refills the result's health. This only happens when the
 * ATTRIBUTE_PRESERVATION rule is on and the mod's ignore config does not exclude the result's
 * type.
 */
package net.obvatra.mutator.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.ConversionType;
import net.minecraft.world.entity.Mob;
import net.obvatra.mutator.MutatorEntry;
import net.obvatra.mutator.world.MutatorGameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ConversionType.class)
abstract class ConversionTypeMixin {
    @Inject(
        method = "convertCommon",
        at = @At(
            value = "TAIL"
        )
    )
    private static void convertCommon(Mob old, Mob result, ConversionParams prms, CallbackInfo ci) {
        // The ignore config is checked before the level, so excluded result types skip the copy in
        // every level.
        if (MutatorEntry.getIgnoreConfig().shouldIgnoreConversion(result.getType())) {
            return;
        }

        if (result.level() instanceof ServerLevel serverLevel) {
            if (!serverLevel.getGameRules().get(MutatorGameRules.ATTRIBUTE_PRESERVATION)) {
                return;
            }

            // replaceFrom copies the old mob's attribute instance onto the result's instance. The
            // filter makes sure both instances exist.
            MutatorEntry.getAttributeIterator().forEachFiltered(
                entry -> old.getAttributes().hasAttribute(entry)
                    && result.getAttributes().hasAttribute(entry)
                , entry -> result.getAttribute(entry).replaceFrom(old.getAttribute(entry))
            );

            // This runs after the copy because max health can change when MAX_HEALTH is among the
            // copied attributes. Without it, the result keeps its health from before the copy.
            result.setHealth(result.getMaxHealth()); // Refill the result's health
        }
    }
}
