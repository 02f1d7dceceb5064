// Stand-in for Minecraft's GameRule.
package net.minecraft.world.level.gamerules;

import java.util.function.Function;
import net.minecraft.resources.Identifier;

public record GameRule<T extends Comparable<T>>(Identifier id, GameRuleCategory category, T defaultValue, Function<String, T> parser, T min, T max) {
    public boolean accepts(T value) { return (min == null || value.compareTo(min) >= 0) && (max == null || value.compareTo(max) <= 0); }
    public T parse(String value) { return parser.apply(value); }
}
