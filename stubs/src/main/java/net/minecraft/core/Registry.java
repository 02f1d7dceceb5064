// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;

public final class Registry<T> {
    private final List<Holder.Reference<T>> entries = new ArrayList<>();

    public static <V extends T, T> V register(Registry<T> registry, Identifier id, V value) {
        registerForHolder(registry, id, value);
        return value;
    }

    public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(id, value);
        // Duplicate ids are appended here rather than refused as in Minecraft, so a lookup by id
        // returns the first one.
        registry.entries.add(holder);
        return holder;
    }

    private Holder.Reference<T> find(Identifier id) {
        // Unknown ids throw here; Minecraft's getValue returns null instead.
        return entries.stream().filter(h -> h.id().equals(id)).findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown registry key: " + id));
    }

    public T getValue(Identifier id) { return find(id).value(); }
    public Holder<T> wrapAsHolder(T value) { return entries.stream().filter(h -> h.value() == value).findFirst().orElseThrow(); }
    public Identifier getKey(T value) { return ((Holder.Reference<T>) wrapAsHolder(value)).id(); }
    public Stream<T> stream() { return entries.stream().map(Holder::value); }
    public Codec<T> byNameCodec() { return holderByNameCodec().xmap(Holder::value, this::wrapAsHolder); }
    public Codec<Holder<T>> holderByNameCodec() { return Codec.STRING.xmap(id -> find(Identifier.parse(id)), holder -> getKey(holder.value()).toString()); }
}
