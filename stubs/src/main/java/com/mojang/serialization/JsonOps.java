// Stand-in for DataFixerUpper's JsonOps.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.stream.*;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();
    @Override public JsonElement createString(String value) { return new JsonPrimitive(value); }
    @Override public JsonElement createBoolean(boolean value) { return new JsonPrimitive(value); }
    @Override public JsonElement createInt(int value) { return new JsonPrimitive(value); }
    @Override public JsonElement createDouble(double value) { return new JsonPrimitive(value); }
    @Override public JsonElement emptyMap() { return new JsonObject(); }

    @Override public JsonElement createList(Stream<JsonElement> values) { return values.collect(JsonArray::new, JsonArray::add, JsonArray::addAll); }

    @Override public String getStringValue(JsonElement input) { return input.getAsJsonPrimitive().getAsString(); }

    /**
     * Gson reads a string primitive by parsing it, so 'TRUE' gives true and 'yes' false.
     */
    @Override public boolean getBooleanValue(JsonElement input) { return input.getAsJsonPrimitive().getAsBoolean(); }

    @Override public Stream<JsonElement> getStream(JsonElement input) { return input.getAsJsonArray().asList().stream(); }

    /**
     * A missing key gives null here, not an error result as in DataFixerUpper.
     */
    @Override public JsonElement get(JsonElement map, String key) { return map.getAsJsonObject().get(key); }

    @Override
    public JsonElement set(JsonElement map, String key, JsonElement value) {
        JsonObject copy = map.getAsJsonObject().deepCopy();
        copy.add(key, value);
        return copy;
    }

    @Override
    public JsonElement remove(JsonElement map, String key) {
        JsonObject copy = map.getAsJsonObject().deepCopy();
        copy.remove(key);
        return copy;
    }
}
