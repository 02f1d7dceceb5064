// Stand-in for Fabric API's game rule builder.
package net.fabricmc.fabric.api.gamerule.v1;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.*;

public final class GameRuleBuilder<T extends Comparable<T>> {
    private final T defaultValue;
    private final Function<String, T> parser;
    private GameRuleCategory category = GameRuleCategory.MISC;
    private T min;
    private T max;

    private GameRuleBuilder(T defaultValue, Function<String, T> parser) {
        this.defaultValue = defaultValue;
        this.parser = parser;
    }

    public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) { return new GameRuleBuilder<>(defaultValue, Boolean::parseBoolean); }
    public static GameRuleBuilder<Integer> forInteger(int defaultValue) { return new GameRuleBuilder<>(defaultValue, Integer::parseInt); }
    public static GameRuleBuilder<Double> forDouble(double defaultValue) { return new GameRuleBuilder<>(defaultValue, Double::parseDouble); }

    public GameRuleBuilder<T> range(T min, T max) {
        this.max = max;
        return minValue(min);
    }

    public GameRuleBuilder<T> minValue(T min) {
        this.min = min;
        return this;
    }

    public GameRuleBuilder<T> category(GameRuleCategory category) {
        this.category = category;
        return this;
    }

    public GameRule<T> buildAndRegister(Identifier id) {
        return Registry.register(BuiltInRegistries.GAME_RULE, id, new GameRule<>(id, category, defaultValue, parser, min, max));
    }
}
