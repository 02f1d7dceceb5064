/*
 * External config listing what mutation should leave alone: spawn reasons, entity types, types
 * excluded from conversion, and attributes. The public constructor supplies defaults. The codec
 * reads and writes the same four lists under "reasons", "types", "conversion" and "attributes",
 * with spawn reasons stored as strings. Each query is a contains check on one list. MutatorEntry
 * keeps the active instance and replaces it with what refresh returns.
 */
package net.obvatra.mutator.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.obvatra.abstractedutilities.config.ExternalConfig;
import net.obvatra.mutator.MutatorEntry;

import org.jetbrains.annotations.NotNull;

public final class IgnoreConfig implements ExternalConfig<IgnoreConfig> {

    /**
     * Reasons are written with toString and read back through valueOf in the private constructor.
     * An unknown name makes valueOf throw IllegalArgumentException while decoding.
     */
    private static final Codec<IgnoreConfig> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.STRING.listOf().fieldOf("reasons").forGetter(config -> config.reasons.stream().map(reason -> reason.toString()).toList()),
                    EntityType.CODEC.listOf().fieldOf("types").forGetter(config -> config.types),
                    EntityType.CODEC.listOf().fieldOf("conversion").forGetter(config -> config.conversion),
                    Attribute.CODEC.listOf().fieldOf("attributes").forGetter(config -> config.attributes))
                    .apply(instance, IgnoreConfig::new));

    /**
     * Resolves to the id "ignore" in the mod's namespace.
     */
    private static final Identifier IDENTIFIER = MutatorEntry.getIdentifier("ignore");

    private final List<EntityType<?>> types;
    private final List<EntityType<?>> conversion;
    /**
     * Stored as enum values; the string form exists only in the codec.
     */
    private final List<EntitySpawnReason> reasons;
    private final List<Holder<Attribute>> attributes;

    public IgnoreConfig() {
        // Defaults: nine spawn reasons, eleven entity types, two conversion types and twelve
        // attributes, all in unmodifiable lists.
        this.reasons = List.of(EntitySpawnReason.SPAWNER, EntitySpawnReason.TRIAL_SPAWNER,
                EntitySpawnReason.BREEDING, EntitySpawnReason.REINFORCEMENT,
                EntitySpawnReason.PATROL, EntitySpawnReason.DIMENSION_TRAVEL,
                EntitySpawnReason.LOAD, EntitySpawnReason.MOB_SUMMONED, EntitySpawnReason.CONVERSION);
        this.types = List.of(EntityTypes.VILLAGER, EntityTypes.PILLAGER, EntityTypes.ILLUSIONER,
                EntityTypes.VINDICATOR, EntityTypes.WITCH, EntityTypes.EVOKER, EntityTypes.PIGLIN,
                EntityTypes.PIGLIN_BRUTE, EntityTypes.ENDER_DRAGON, EntityTypes.WANDERING_TRADER,
                EntityTypes.WARDEN);
        this.conversion = List.of(EntityTypes.VILLAGER, EntityTypes.ZOMBIE_VILLAGER);
        // ScalingUtils.randomizeAttributes skips these, so they keep their base values on mutated
        // entities.
        this.attributes = List.of(Attributes.CAMERA_DISTANCE, Attributes.FOLLOW_RANGE, Attributes.WAYPOINT_RECEIVE_RANGE,
                Attributes.WAYPOINT_TRANSMIT_RANGE, Attributes.GRAVITY, Attributes.MOVEMENT_SPEED, Attributes.FLYING_SPEED,
                Attributes.SNEAKING_SPEED, Attributes.WATER_MOVEMENT_EFFICIENCY, Attributes.BOUNCINESS,
                Attributes.FRICTION_MODIFIER, Attributes.BELOW_NAME_DISTANCE);
    }

    /**
     * Only the codec uses this constructor. Its parameter order follows the codec's field order,
     * with reasons first.
     */
    private IgnoreConfig(final List<String> reasons, final List<EntityType<?>> types, final List<EntityType<?>> conversion, final List<Holder<Attribute>> attributes) {
        this.types = types;
        this.reasons = reasons.stream().map(EntitySpawnReason::valueOf).toList();
        this.attributes = attributes;
        this.conversion = conversion;
    }

    public boolean shouldIgnoreConversion(final EntityType<?> entityType) {
        return conversion.contains(entityType);
    }

    public boolean isIgnoredType(final EntityType<?> entityType) {
        return types.contains(entityType);
    }

    public boolean isIgnoredReason(final EntitySpawnReason reason) {
        return reasons.contains(reason);
    }

    /**
     * Matches holders with the list's contains, so the entry must equal a holder in the list.
     */
    public boolean isIgnoredAttribute(final Holder<Attribute> entry) {
        return attributes.contains(entry);
    }

    @Override
    public Codec<IgnoreConfig> getCodec() {
        return CODEC;
    }

    @Override
    public Identifier getPath() {
        return IDENTIFIER;
    }

    @Override
    public @NotNull IgnoreConfig getSelf() {
        // Lets the generic ExternalConfig code get the concrete type back.
        return this;
    }
}
