// Stand-in for DataFixerUpper's Dynamic.
package com.mojang.serialization;

import java.util.function.Function;

public final class Dynamic<T> {
    private final DynamicOps<T> ops;
    private final T value;

    public Dynamic(DynamicOps<T> ops, T value) {
        this.ops = ops;
        this.value = value;
    }

    public T getValue() { return value; }

    /**
     * Gives null for a missing key, where DataFixerUpper returns an OptionalDynamic.
     */
    public Dynamic<T> get(String key) {
        T field = ops.get(value, key);
        return field == null ? null : new Dynamic<>(ops, field);
    }

    public String asString(String fallback) {
        try {
            return ops.getStringValue(value);
        } catch (RuntimeException e) { return fallback; }
    }

    public Dynamic<T> createInt(int i) { return new Dynamic<>(ops, ops.createInt(i)); }
    public Dynamic<T> createBoolean(boolean b) { return new Dynamic<>(ops, ops.createBoolean(b)); }
    public Dynamic<T> createDouble(double d) { return new Dynamic<>(ops, ops.createDouble(d)); }

    @SuppressWarnings("unchecked")
    public Dynamic<T> update(String key, Function<Dynamic<?>, Dynamic<?>> function) {
        Dynamic<T> field = get(key);
        return field == null ? this : new Dynamic<>(ops, ops.set(value, key, (T) function.apply(field).getValue()));
    }

    public Dynamic<T> renameField(String oldName, String newName) { return renameAndFixField(oldName, newName, Function.identity()); }

    @SuppressWarnings("unchecked")
    public Dynamic<T> renameAndFixField(String oldName, String newName, Function<Dynamic<?>, Dynamic<?>> fixer) {
        Dynamic<T> field = get(oldName);
        return field == null ? this : new Dynamic<>(ops, ops.set(ops.remove(value, oldName), newName, (T) fixer.apply(field).getValue()));
    }
}
