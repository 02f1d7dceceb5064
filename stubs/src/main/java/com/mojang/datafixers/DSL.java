// Stand-in for DataFixerUpper's DSL.
package com.mojang.datafixers;

import com.mojang.serialization.Dynamic;

/**
 * DataFixerUpper's DSL has no static remainderFinder; this stub adds one that carries nothing.
 */
public interface DSL {
    interface TypeReference {
        String typeName();
    }

    interface OpticFinder<A> {
    }

    static OpticFinder<Dynamic<?>> remainderFinder() { return new OpticFinder<>() {}; }
}
