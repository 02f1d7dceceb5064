// Stand-in for DataFixerUpper's Typed: the data a fix rewrites.
package com.mojang.datafixers;

import com.mojang.serialization.Dynamic;
import java.util.function.Function;

public final class Typed<A> {
    private final Dynamic<?> value;
    public Typed(Dynamic<?> value) { this.value = value; }
    public Dynamic<?> getValue() { return value; }

    /**
     * Ignores the finder and rewrites the whole value, unlike DataFixerUpper's Typed.
     */
    @SuppressWarnings("unchecked")
    public <F> Typed<?> update(DSL.OpticFinder<F> finder, Function<F, F> function) { return new Typed<>((Dynamic<?>) function.apply((F) value)); }
}
