// Stand-in for DataFixerUpper's DataFixerBuilder.
package com.mojang.datafixers;

import com.mojang.datafixers.schemas.Schema;
import java.util.*;
import java.util.function.BiFunction;

public class DataFixerBuilder {
    private final List<DataFix> fixes = new ArrayList<>();
    private Schema last;

    public Schema addSchema(int version, BiFunction<Integer, Schema, Schema> factory) {
        last = factory.apply(version, last);
        return last;
    }

    public void addFixer(DataFix fix) { fixes.add(fix); }
    public DataFixer build() { return new DataFixer(fixes); }
}
