// Stand-in for DataFixerUpper's DataFix.
package com.mojang.datafixers;

import com.mojang.datafixers.schemas.Schema;
import java.util.function.Function;

public abstract class DataFix {
    private final Schema outputSchema;
    public DataFix(Schema outputSchema, boolean changesType) { this.outputSchema = outputSchema; }
    protected abstract TypeRewriteRule makeRule();
    public Schema getInputSchema() { return outputSchema.getParent(); }
    public Schema getOutputSchema() { return outputSchema; }

    protected TypeRewriteRule fixTypeEverywhereTyped(String name, DSL.TypeReference type, Function<Typed<?>, Typed<?>> function) {
        // Ignores the name and matches the reference by identity, where DataFixerUpper matches
        // schema types.
        return (dataType, data) -> dataType == type ? function.apply(new Typed<>(data)).getValue() : data;
    }
}
