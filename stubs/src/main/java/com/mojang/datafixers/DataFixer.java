// Stand-in for DataFixerUpper's DataFixer.
package com.mojang.datafixers;

import com.mojang.serialization.Dynamic;
import java.util.*;

public class DataFixer {
    private final List<DataFix> fixes;
    DataFixer(List<DataFix> fixes) { this.fixes = fixes.stream().sorted(Comparator.comparingInt(fix -> fix.getOutputSchema().getVersionKey())).toList(); }

    @SuppressWarnings("unchecked")
    public <T> Dynamic<T> update(DSL.TypeReference type, Dynamic<T> input, int version, int newVersion) {
        Dynamic<?> data = input;
        for (DataFix fix : fixes) {
            int fixVersion = fix.getOutputSchema().getVersionKey();
            if (fixVersion > version && fixVersion <= newVersion) data = fix.makeRule().rewrite(type, data);
        }
        return (Dynamic<T>) data;
    }
}
