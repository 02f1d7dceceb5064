// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level.gamerules;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public final class GameRules {
    private final Map<GameRule<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }

    public <T extends Comparable<T>> void set(GameRule<T> rule, T value, MinecraftServer server) {
        if (!rule.accepts(value)) throw new IllegalArgumentException(value + " is outside the range of " + rule.id());
        values.put(rule, value);
    }
}
