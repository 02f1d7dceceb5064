/*
 * Gives every Mob the mod's additional-scaling hook and spawn-time mutation, and widens attack and
 * pickup reach for very large mobs. After the game's own spawn setup, finalizeSpawn skips ignored
 * spawn reasons and entity types, then asks ScalingUtils whether to mutate before randomizing
 * attributes. mutator$doAdditionalScaling is the override point that subclass mixins such as the
 * creeper's extend by calling super first. Both range hooks act only when scale is above 10, the
 * level is a server level and RANGE_SCALING is on.
 */
package net.obvatra.mutator.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.obvatra.mutator.MutatorEntry;
import net.obvatra.mutator.api.MutatorAdditionalScaling;
import net.obvatra.mutator.api.ScalingUtils;
import net.obvatra.mutator.world.MutatorGameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
abstract class MobMixin extends LivingEntity implements MutatorAdditionalScaling {
    /**
     * Shadows Mob's xpReward, the experience the mob drops, so the scaling step can rewrite it.
     */
    @Shadow protected int xpReward;

    protected MobMixin(EntityType<? extends LivingEntity> type, Level lvl) {
        super(type, lvl);
    }

    @Override
    public void mutator$doAdditionalScaling(GameRules rules, float scale) {
        // The product is truncated to an int, so xpReward 5 at scale 2.5 becomes 12.
        if (rules.get(MutatorGameRules.EXP_SCALING)) {
            xpReward = (int) (xpReward * scale);
        }
    }

    @Inject(
        method = "finalizeSpawn",
        at = @At(
            value = "RETURN"
        )
    )
    private void finalizeSpawn(ServerLevelAccessor lvl, DifficultyInstance dif, EntitySpawnReason rsn, SpawnGroupData data, CallbackInfoReturnable<SpawnGroupData> cir) {
        // The ignore checks come before shouldMutate, so an ignored reason or type never reaches
        // randomizeAttributes.
        if (MutatorEntry.getIgnoreConfig().isIgnoredReason(rsn)) {
            return;
        }

        if (MutatorEntry.getIgnoreConfig().isIgnoredType(getType())) {
            return;
        }

        if (ScalingUtils.shouldMutate(lvl)) {
            ScalingUtils.randomizeAttributes(lvl.getLevel(), this);
        }
    }

    @Redirect(
        method = "getAttackBoundingBox",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/phys/AABB;inflate(DDD)Lnet/minecraft/world/phys/AABB;"
        )
    )
    private AABB getAttackBoundingBox(AABB inst, double x, double y, double z) {
        final float scale = this.getScale();

        // factor is scale times 0.1, and scale must exceed 10, so factor is above 1 and the box
        // only grows. At scale 20 each inflation amount doubles.
        if (scale > 10 && this.level() instanceof ServerLevel lvl && lvl.getGameRules().get(MutatorGameRules.RANGE_SCALING)) {
            final float factor = scale * 0.1f;
            return inst.inflate(x * factor, y * factor, z * factor);
        }

        // Otherwise the game's own inflation is kept.
        return inst.inflate(x, y, z);
    }

    @ModifyReturnValue(
        method = "getPickupReach",
        at = @At(
            value = "RETURN"
        )
    )
    private Vec3i getPickupReach(Vec3i vec) {
        final float scale = this.getScale();

        if (scale > 10 && this.level() instanceof ServerLevel lvl && lvl.getGameRules().get(MutatorGameRules.RANGE_SCALING)) {
            // The multiplier is truncated to an int. Scale 15 gives 1.5, which becomes 1 and
            // leaves reach unchanged. Scale 25 gives 2 and doubles every component.
            vec = vec.multiply((int) (scale * 0.1f));
        }

        return vec;
    }
}
