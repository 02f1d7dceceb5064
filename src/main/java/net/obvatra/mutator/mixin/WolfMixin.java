/*
 * Replaces the random roll in a wolf's taming attempt with ScalingUtils.getTameRandom, which also
 * receives the level, the original bound and the wolf's scale.
 */
package net.obvatra.mutator.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.level.Level;
import net.obvatra.mutator.api.ScalingUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Wolf.class)
abstract class WolfMixin extends TamableAnimal {
    protected WolfMixin(EntityType<? extends TamableAnimal> type, Level lvl) {
        super(type, lvl);
    }

    @Redirect(
        method = "tryToTame",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/util/RandomSource;nextInt(I)I"
        )
    )
    private int tryToTame(RandomSource instance, int i) {
        // Only a server level is passed to getTameRandom. Anywhere else, the call makes the same
        // nextInt(i) roll the game would have made, so taming stays unchanged.
        if (this.level() instanceof ServerLevel lvl) {
            return ScalingUtils.getTameRandom(lvl, instance, i, this.getScale());
        }

        return instance.nextInt(i);
    }
}
