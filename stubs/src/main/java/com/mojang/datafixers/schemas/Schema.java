// Stand-in for DataFixerUpper's Schema.
package com.mojang.datafixers.schemas;

import com.mojang.datafixers.DSL;

public class Schema {
    private final int versionKey;
    private final Schema parent;

    public Schema(int versionKey, Schema parent) {
        this.versionKey = versionKey;
        this.parent = parent;
    }

    public int getVersionKey() { return versionKey; }
    public Schema getParent() { return parent; }
    /**
     * Returns the reference itself, where DataFixerUpper returns the schema's registered type.
     */
    public DSL.TypeReference getType(DSL.TypeReference type) { return type; }
}
