// Stand-in for DataFixerUpper's DynamicOps.
package com.mojang.serialization;

import java.util.stream.Stream;

/**
 * Readers return plain values, not DataResult as in DataFixerUpper.
 */
public interface DynamicOps<T> {
    T createString(String value);
    T createBoolean(boolean value);
    T createInt(int value);
    T createDouble(double value);
    T createList(Stream<T> values);
    T emptyMap();
    String getStringValue(T input);
    boolean getBooleanValue(T input);
    Stream<T> getStream(T input);
    T get(T map, String key);
    T set(T map, String key, T value);
    T remove(T map, String key);
}
