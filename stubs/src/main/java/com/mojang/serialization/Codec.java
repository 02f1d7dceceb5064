// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.Function;

/**
 * decode and encode return plain values and failures throw, where DataFixerUpper's Codec returns a
 * DataResult holding a value or an error.
 */
public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override public <T> String decode(DynamicOps<T> ops, T input) { return ops.getStringValue(input); }
        @Override public <T> T encode(DynamicOps<T> ops, String value) { return ops.createString(value); }
    };
    Codec<Boolean> BOOL = new Codec<>() {
        @Override public <T> Boolean decode(DynamicOps<T> ops, T input) { return ops.getBooleanValue(input); }
        @Override public <T> T encode(DynamicOps<T> ops, Boolean value) { return ops.createBoolean(value); }
    };
    <T> A decode(DynamicOps<T> ops, T input);
    <T> T encode(DynamicOps<T> ops, A value);

    static <F, S> MapCodec<Pair<F, S>> mapPair(MapCodec<F> first, MapCodec<S> second) {
        return new MapCodec<>() {
            @Override public <T> Pair<F, S> decode(DynamicOps<T> ops, T map) { return Pair.of(first.decode(ops, map), second.decode(ops, map)); }
            @Override public <T> T encode(Pair<F, S> value, DynamicOps<T> ops, T map) { return second.encode(value.getSecond(), ops, first.encode(value.getFirst(), ops, map)); }
        };
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override public <T> B decode(DynamicOps<T> ops, T input) { return to.apply(self.decode(ops, input)); }
            @Override public <T> T encode(DynamicOps<T> ops, B value) { return self.encode(ops, from.apply(value)); }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override public <T> List<A> decode(DynamicOps<T> ops, T input) { return ops.getStream(input).map(e -> self.decode(ops, e)).toList(); }
            @Override public <T> T encode(DynamicOps<T> ops, List<A> value) { return ops.createList(value.stream().map(e -> self.encode(ops, e))); }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> A decode(DynamicOps<T> ops, T map) {
                T value = ops.get(map, name);
                // A missing key throws here, where DataFixerUpper's field codec gives an error
                // result.
                if (value == null) throw new IllegalArgumentException("No key " + name);
                return self.decode(ops, value);
            }

            @Override public <T> T encode(A value, DynamicOps<T> ops, T map) { return ops.set(map, name, self.encode(ops, value)); }
        };
    }
}
