// Stand-in for DataFixerUpper's TypeRewriteRule.
package com.mojang.datafixers;

import com.mojang.serialization.Dynamic;

public interface TypeRewriteRule {
    /**
     * Works on untyped data, while DataFixerUpper's rule rewrites a Type.
     */
    Dynamic<?> rewrite(DSL.TypeReference type, Dynamic<?> data);
}
