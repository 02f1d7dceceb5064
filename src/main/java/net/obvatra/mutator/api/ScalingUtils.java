/*
 * Static helpers that decide whether an entity mutates and, if so, resize it and randomize its
 * attributes. shouldMutate checks the server thread, the MUTATION rule and a percent CHANCE roll.
 * randomizeAttributes picks a random target size and lowers it until the entity's box fits in open
 * space in its own chunk. It then rescales every other attribute the entity has, except those the
 * ignore config excludes, and refills health. Game rules come from the level, and configs and the
 * attribute list come from MutatorEntry.
 */
package net.obvatra.mutator.api;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.CollisionGetter;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.obvatra.mutator.MutatorEntry;
import net.obvatra.mutator.world.MutatorGameRules;

@SuppressWarnings("ALL")
public final class ScalingUtils {

    private ScalingUtils() {
    }

    /**
     * The SCALE attribute's upper bound, truncated to an int.
     */
    private static final int MAX_SCALE = (int) ((RangedAttribute)Attributes.SCALE.value()).getMaxValue();

    public static int getMaxScale() {
        return MAX_SCALE;
    }

    public static float findScale(final CollisionGetter accessor, final EntityDimensions dimensions, final Vec3 pos, final float minScale, final float maxScale, final int steps) {
        // Entities with fixed dimensions skip the search and keep minScale.
        return !dimensions.fixed() ? findScale(accessor, pos, dimensions.width(), dimensions.height(), minScale, maxScale, steps) : minScale;
    }

    // Steps down from maxScale and returns the first scale whose box lies free of collisions within the current chunk.
    public static float findScale(final CollisionGetter accessor, Vec3 pos, float width, float height, float minScale, float maxScale, int steps) {
        // Only the chunk containing pos is fetched. Any block of the box outside that chunk fails
        // chk.contains, so that scale is rejected.
        final ChunkPos chk = new ChunkPos(SectionPos.posToSectionCoord(pos.x()), SectionPos.posToSectionCoord(pos.z()));
        final BlockGetter chunk = accessor.getChunkForCollisions(chk.x(), chk.z());
        // For example, maxScale 3 with 6 steps gives a step of 0.5, so the loop tries 3, 2.5, 2
        // and so on while above minScale. If maxScale is not above minScale, the loop never runs.
        final float step = maxScale / steps;
        for (float f = maxScale; f > minScale; f -= step) {
            final AABB aabb = getAABBforScale(pos, width, height, f);
            if (BlockPos.betweenClosedStream(aabb).allMatch(bpos -> chk.contains(bpos) && chunk.getBlockState(bpos).getCollisionShape(accessor, bpos).isEmpty()))
                return f;
        }
        return minScale;
    }

    /**
     * The box is centred on x and z and rests on pos.y. For example, width 0.6, height 1.8 and
     * scale 2 give a half-width of 0.6 and a height of 3.6.
     */
    public static AABB getAABBforScale(final Vec3 pos, final float width, final float height, final float scale) {
        final double w = width * scale / 2f;
        final double h = height * scale;
        return new AABB(pos.x() - w, pos.y(), pos.z() - w, pos.x() + w, pos.y() + h, pos.z() + w);
    }

    /**
     * The part of the scale above 1, floored at zero: 2.5 gives 1.5, and 0.8 gives 0.
     */
    public static float normalizeScale(final float scale) {
        return Math.max(scale - 1f, 0f);
    }

    public static int getTameRandom(final ServerLevel level, final RandomSource random, final int normal, final float scale) {
        // With TAME_SCALING on, the bound is normal times scale truncated to an int, e.g. 3 and
        // 2.5 give nextInt(7). That bound has to stay positive for nextInt.
        return level.getGameRules().get(MutatorGameRules.TAME_SCALING) ? random.nextInt((int) (normal * scale)) : random.nextInt(normal);
    }

    public static boolean shouldMutate(final ServerLevel level) {
        // Calls off the server thread return false before any rule is read. CHANCE is compared
        // with a roll from 0 to 99, so 25 means a 25% chance.
        return level.getServer().isSameThread() && level.getGameRules().get(MutatorGameRules.MUTATION) && ThreadLocalRandom.current().nextInt(100) < level.getGameRules().get(MutatorGameRules.CHANCE);
    }

    public static boolean shouldMutate(final ServerLevelAccessor levelAccessor) {
        return shouldMutate(levelAccessor.getLevel());
    }

    public static void randomizeAttributes(final ServerLevel level, final LivingEntity entity) {
        final float originalScale = entity.getScale();
        final float negativeMultiplier = level.getGameRules().get(MutatorGameRules.ATTRIBUTE_NEGATIVE_MULTIPLIER).floatValue();
        final float positiveMultiplier = level.getGameRules().get(MutatorGameRules.ATTRIBUTE_POSITIVE_MULTIPLIER).floatValue();
        final float weirdness = level.getGameRules().get(MutatorGameRules.WEIRDNESS).floatValue();
        // The search ceiling is random in [0, originalScale × weirdness), e.g. below 3 for scale 1
        // and weirdness 3. A draw at or under originalScale skips the search and keeps the
        // original scale.
        final float scale = findScale(level, entity.getDimensions(entity.getPose()), entity.position(), originalScale, ThreadLocalRandom.current().nextFloat(originalScale * weirdness), level.getGameRules().get(MutatorGameRules.SCALING_STEPS));
        // SCALE is excluded from the loop below, so this is its only change.
        entity.getAttribute(Attributes.SCALE).setBaseValue(scale);
        // The loop visits only attributes the entity actually has, skipping SCALE and those listed
        // in the ignore config.
        MutatorEntry.getAttributeIterator().forEachFiltered(entry ->
                entry != Attributes.SCALE && entity.getAttributes().hasAttribute(entry) && !MutatorEntry.getIgnoreConfig().isIgnoredAttribute(entry), entry -> {
            final AttributeInstance instance = entity.getAttribute(entry);
            instance.setBaseValue(scaleAttribute(instance.getBaseValue(), entry, scale, negativeMultiplier, positiveMultiplier, weirdness));
        });
        ((MutatorAdditionalScaling) entity).mutator$doAdditionalScaling(level.getGameRules(), scale);
        // Runs last, so health matches a max-health value that may have just changed.
        entity.setHealth(entity.getMaxHealth());
    }

    public static double scaleAttribute(final double base, final Holder<Attribute> entry, final float scale, final float negativeMultiplier, final float positiveMultiplier, final float weirdness) {
        // Bases below 0.05, including zero or negative ones, are raised to 0.05 so they still
        // change, e.g. base 0 becomes 0.05.
        final double min = Math.max(base, 0.05f);
        if (MutatorEntry.getScalingConfig().isScalingAttribute(entry)) {
            final boolean isNegative = MutatorEntry.getScalingConfig().isNegativeAttribute(entry);
            final float scaling = scale * (isNegative ? negativeMultiplier : positiveMultiplier);
            // For example, min 4, scale 2 and multiplier 1.5 give 12 when positive and about 1.33
            // when negative. An attribute in neither list is drawn uniformly from min/weirdness up
            // to min×weirdness, which needs weirdness above 1.
            return isNegative ? min / scaling : min * scaling;
        } else return ThreadLocalRandom.current().nextDouble(min / weirdness, min * weirdness);
    }
}
