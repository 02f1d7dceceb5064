// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(type.attributes());
        health = getMaxHealth();
    }

    public AttributeMap getAttributes() { return attributes; }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }

    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
    public double getAttributeBaseValue(Holder<Attribute> attribute) { return getAttribute(attribute).getBaseValue(); }

    public float getScale() { return (float) getAttributeValue(Attributes.SCALE); }
    @Override public EntityDimensions getDimensions(Pose pose) { return super.getDimensions(pose).scale(getScale()); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public ResourceKey<LootTable> getLootTable() {
        return ResourceKey.create(Identifier.withDefaultNamespace("entities/" + BuiltInRegistries.ENTITY_TYPE.getKey(getType()).getPath()));
    }

    /**
     * Drops and discards at once; Minecraft keeps the body for its death animation and checks the
     * mob-loot game rule before dropping.
     */
    public void die(ServerLevel level) {
        dropFromLootTable(level, getLootTable());
        discard();
    }

    protected void dropFromLootTable(ServerLevel level, ResourceKey<LootTable> key) {
        level.getServer().getLootTable(key).getRandomItems(new LootContext(this, RandomSource.create())).forEach(stack -> spawnAtLocation(level, stack));
    }
}
