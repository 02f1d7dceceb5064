package net.obvatra.mutator.mixin;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.obvatra.mutator.api.ScalingUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Shrinks distance calculations of living entities by their normalized scale, so scaled entities
 * are measured closer to their true size.
 */
@Mixin(LivingEntity.class)
abstract class LivingEntityMixin extends Entity {
    public LivingEntityMixin(EntityType<?> type, Level lvl) {
        super(type, lvl);
    }

    @Shadow
    public abstract float getScale();

    /**
     * Example: offset 5 and normalized scale 3 give sqrt(25 - 9) = 4.
     */
    @Override
    public float distanceTo(Entity entity) {
        final float x = (float) (this.getX() - entity.getX());
        final float y = (float) (this.getY() - entity.getY());
        final float z = (float) (this.getZ() - entity.getZ());

        float s = ScalingUtils.normalizeScale(this.getScale());

        // Clamped so entities within the scaled radius count as zero distance
        return Mth.sqrt(Math.max(0.0F, x * x + y * y + z * z - s * s));
    }

    /**
     * Subtracts the same s squared as distanceTo, clamped at zero the same way. Example: squared
     * distance 25 with s 3 gives 16, which is 4 squared.
     */
    @Override
    public double distanceToSqr(double x, double y, double z) {
        final float s = ScalingUtils.normalizeScale(this.getScale());

        return Math.max(0.0, super.distanceToSqr(x, y, z) - s * s);
    }

    /**
     * Same reduction for a Vec3 target.
     */
    @Override
    public double distanceToSqr(Vec3 vec) {
        final float s = ScalingUtils.normalizeScale(this.getScale());

        return Math.max(0.0, super.distanceToSqr(vec) - s * s);
    }
}
