/*
 * Declares the mod's world settings as Fabric game rules, each built with a default value and
 * category and registered under an identifier from getIdentifier. Registration happens in the
 * static field initializers, so it runs once, in declaration order, when the class is first
 * initialized. Most rules are boolean switches defaulting to true. The numeric rules carry bounds,
 * and ScalingUtils.getMaxScale() sets both the default and the range of the scaling-steps rule and
 * the upper bound of the weirdness rule.
 */
package net.obvatra.mutator.world;

import static net.obvatra.mutator.MutatorEntry.getIdentifier;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;
import net.obvatra.mutator.api.ScalingUtils;

public final class MutatorGameRules {
	/**
	 * Boolean rules are filed under MOBS except the experience switch, which goes under DROPS.
	 */
	public static final GameRule<Boolean> ATTRIBUTE_INHERITANCE = GameRuleBuilder
			.forBoolean(true)
			.category(GameRuleCategory.MOBS)
			.buildAndRegister(getIdentifier("attribute_inheritance"));
	public static final GameRule<Boolean> ATTRIBUTE_INFECTION = GameRuleBuilder
			.forBoolean(true)
			.category(GameRuleCategory.MOBS)
			.buildAndRegister(getIdentifier("attribute_infection"));
	public static final GameRule<Boolean> ATTRIBUTE_PRESERVATION = GameRuleBuilder
			.forBoolean(true)
			.category(GameRuleCategory.MOBS)
			.buildAndRegister(getIdentifier("attribute_preservation"));
	public static final GameRule<Boolean> SKELETONS_USE_AXE = GameRuleBuilder
			.forBoolean(true)
			.category(GameRuleCategory.MOBS)
			.buildAndRegister(getIdentifier("skeletons_use_axe"));
	public static final GameRule<Boolean> EXPLOSION_SCALING = GameRuleBuilder
			.forBoolean(true)
			.category(GameRuleCategory.MOBS)
			.buildAndRegister(getIdentifier("explosion_scaling"));
	public static final GameRule<Boolean> BURN_SCALING = GameRuleBuilder
			.forBoolean(true)
			.category(GameRuleCategory.MOBS)
			.buildAndRegister(getIdentifier("burn_scaling"));
	public static final GameRule<Boolean> TAME_SCALING = GameRuleBuilder
			.forBoolean(true)
			.category(GameRuleCategory.MOBS)
			.buildAndRegister(getIdentifier("tame_scaling"));
	public static final GameRule<Boolean> RANGE_SCALING = GameRuleBuilder
			.forBoolean(true)
			.category(GameRuleCategory.MOBS)
			.buildAndRegister(getIdentifier("range_scaling"));
	public static final GameRule<Boolean> EXP_SCALING = GameRuleBuilder
			.forBoolean(true)
			.category(GameRuleCategory.DROPS)
			.buildAndRegister(getIdentifier("exp_scaling"));
	public static final GameRule<Boolean> MUTATION = GameRuleBuilder
			.forBoolean(true)
			.category(GameRuleCategory.MOBS)
			.buildAndRegister(getIdentifier("mutation"));
	/**
	 * The default uses integer division, so a max scale of 10 yields 2 and a max scale of 3 yields
	 * 0. The value is fixed once, when the class is initialized.
	 */
	public static final GameRule<Integer> SCALING_STEPS = GameRuleBuilder
			.forInteger(ScalingUtils.getMaxScale() / 4)
			.range(0, ScalingUtils.getMaxScale())
			.category(GameRuleCategory.MISC)
			.buildAndRegister(getIdentifier("scaling_steps"));
	/**
	 * The upper bound is the integer max scale widened to double, so a max scale of 8 gives an
	 * allowed range of 1.0 to 8.0.
	 */
	public static final GameRule<Double> WEIRDNESS = GameRuleBuilder
			.forDouble(6.0)
			.range(1.0, (double) ScalingUtils.getMaxScale())
			.category(GameRuleCategory.SPAWNING)
			.buildAndRegister(getIdentifier("weirdness"));
	public static final GameRule<Integer> CHANCE = GameRuleBuilder
			.forInteger(25)
			.range(0, 100)
			.category(GameRuleCategory.SPAWNING)
			.buildAndRegister(getIdentifier("chance"));
	/**
	 * Only a lower bound is set, so there is no upper limit, and 0.0 itself is allowed.
	 */
	public static final GameRule<Double> ATTRIBUTE_POSITIVE_MULTIPLIER = GameRuleBuilder
			.forDouble(1.2)
			.minValue(0.0)
			.category(GameRuleCategory.SPAWNING)
			.buildAndRegister(getIdentifier("attribute_positive_multiplier"));
	/**
	 * Unlike the positive multiplier, the floor is 0.1, so this value can never be set to zero.
	 */
	public static final GameRule<Double> ATTRIBUTE_NEGATIVE_MULTIPLIER = GameRuleBuilder
			.forDouble(0.5)
			.minValue(0.1)
			.category(GameRuleCategory.SPAWNING)
			.buildAndRegister(getIdentifier("attribute_negative_multiplier"));

	/**
	 * The body is empty on purpose. Calling it forces class initialization, which runs every
	 * registration above before any rule is read.
	 */
	public static void init() {}

	/**
	 * The private constructor keeps the class from being instantiated, since it only holds static
	 * rules.
	 */
	private MutatorGameRules() {}
}
