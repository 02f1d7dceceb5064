/*
 * External config naming which attributes scale with size and in which direction, plus the
 * loot-scaling switch. ScalingUtils.scaleAttribute multiplies attributes in the positive list by
 * the mutation scale and divides those in the negative list. Attributes in neither list are
 * randomized by weirdness instead. The codec writes the pair as two sibling fields, "positive" and
 * "negative", next to "lootScaling".
 */
package net.obvatra.mutator.config;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.obvatra.abstractedutilities.config.ExternalConfig;
import net.obvatra.mutator.MutatorEntry;

import org.jetbrains.annotations.NotNull;

public final class ScalingConfig implements ExternalConfig<ScalingConfig> {

    private static final Codec<ScalingConfig> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.mapPair(
                            Attribute.CODEC.listOf().fieldOf("positive"),
                            Attribute.CODEC.listOf().fieldOf("negative")).forGetter(config -> config.bipolar),
                    Codec.BOOL.fieldOf("lootScaling").forGetter(config -> config.lootScaling))
                    .apply(instance, ScalingConfig::new));

    private static final Identifier IDENTIFIER = MutatorEntry.getIdentifier("scaling");

    private final Pair<List<Holder<Attribute>>, List<Holder<Attribute>>> bipolar;
    private final boolean lootScaling;

    public ScalingConfig() {
        // Defaults: eight attributes that grow with size and two that shrink.
        this.bipolar = Pair.of(List.of(Attributes.JUMP_STRENGTH, Attributes.ATTACK_DAMAGE, Attributes.ATTACK_KNOCKBACK, Attributes.KNOCKBACK_RESISTANCE, Attributes.MAX_HEALTH, Attributes.STEP_HEIGHT, Attributes.OXYGEN_BONUS, Attributes.NAME_TAG_DISTANCE), List.of(Attributes.ATTACK_SPEED, Attributes.AIR_DRAG_MODIFIER));
        // MutatorEntry reads this once at initialization to decide whether to hook loot tables.
        this.lootScaling = true;
    }

    private ScalingConfig(final Pair<List<Holder<Attribute>>, List<Holder<Attribute>>> bipolar, final boolean lootScaling) {
        this.bipolar = bipolar;
        this.lootScaling = lootScaling;
    }

    public boolean isPositiveAttribute(Holder<Attribute> entry) {
        return bipolar.getFirst().contains(entry);
    }

    public boolean isNegativeAttribute(Holder<Attribute> entry) {
        return bipolar.getSecond().contains(entry);
    }

    /**
     * An attribute in both lists counts as scaling, and scaleAttribute then treats it as negative.
     */
    public boolean isScalingAttribute(Holder<Attribute> entry) {
        return isPositiveAttribute(entry) || isNegativeAttribute(entry);
    }

    public boolean shouldScaleLoot() {
        return lootScaling;
    }

    @Override
    public Codec<ScalingConfig> getCodec() {
        return CODEC;
    }

    @Override
    public Identifier getPath() {
        return IDENTIFIER;
    }

    @Override
    public @NotNull ScalingConfig getSelf() {
        return this;
    }
}
