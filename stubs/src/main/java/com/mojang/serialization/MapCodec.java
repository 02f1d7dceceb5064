// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

/**
 * Plain values and throwing failures replace DataFixerUpper's DataResult here.
 */
public interface MapCodec<A> {
    <T> A decode(DynamicOps<T> ops, T map);
    <T> T encode(A value, DynamicOps<T> ops, T map);
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(getter, this); }

    default Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override public <T> A decode(DynamicOps<T> ops, T input) { return self.decode(ops, input); }
            @Override public <T> T encode(DynamicOps<T> ops, A value) { return self.encode(value, ops, ops.emptyMap()); }
        };
    }
}
