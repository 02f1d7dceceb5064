// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.AABB;

public abstract class Mob extends LivingEntity {
    private static final double DEFAULT_ATTACK_REACH = Math.sqrt(2.04F) - 0.6F;
    private static final Vec3i ITEM_PICKUP_REACH = new Vec3i(1, 0, 1);
    protected int xpReward;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) { return data; }
    /**
     * Returns xpReward alone; Minecraft also adds a random bonus for worn equipment.
     */
    public int getBaseExperienceReward(ServerLevel level) { return xpReward; }
    protected AABB getAttackBoundingBox() { return getBoundingBox().inflate(DEFAULT_ATTACK_REACH, 0.0, DEFAULT_ATTACK_REACH); }
    public boolean isWithinMeleeAttackRange(LivingEntity target) { return getAttackBoundingBox().intersects(target.getBoundingBox()); }
    public Vec3i getPickupReach() { return ITEM_PICKUP_REACH; }

    public <T extends Mob> T convertTo(EntityType<T> type, ConversionParams params, ConversionParams.AfterConversion<T> after) {
        if (isRemoved()) return null;
        T mob = type.create(level(), EntitySpawnReason.CONVERSION);
        params.type().convert(this, mob, params);
        after.finalizeConversion(mob);
        if (level() instanceof ServerLevel server) server.addFreshEntity(mob);
        // Always discards; Minecraft discards only when the conversion type asks for it.
        discard();
        return mob;
    }
}
