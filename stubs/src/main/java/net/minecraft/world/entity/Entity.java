// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    protected final RandomSource random = RandomSource.create();
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public double getX() { return position.x(); }
    public double getY() { return position.y(); }
    public double getZ() { return position.z(); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    /**
     * Always STANDING here; Minecraft returns the entity's current pose.
     */
    public Pose getPose() { return Pose.STANDING; }
    public EntityDimensions getDimensions(Pose pose) { return type.dimensions(); }

    public AABB getBoundingBox() {
        EntityDimensions dimensions = getDimensions(getPose());
        double w = dimensions.width() / 2.0;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + dimensions.height(), getZ() + w);
    }

    public float distanceTo(Entity entity) { return Mth.sqrt((float) position.distanceToSqr(entity.position())); }
    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(new Vec3(x, y, z)); }
    public double distanceToSqr(Vec3 vec) { return position.distanceToSqr(vec); }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Only subclass data is written here; Minecraft also saves position, motion, UUID and
        // other common fields.
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    /**
     * Empty stacks still spawn here; Minecraft returns null for them.
     */
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
}
