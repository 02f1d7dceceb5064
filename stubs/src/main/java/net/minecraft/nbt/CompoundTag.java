// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();
    public void putInt(String key, int value) { tags.put(key, value); }
    /**
     * Reads only Integer values; Minecraft's getIntOr also reads other numeric tags.
     */
    public int getIntOr(String key, int fallback) { return tags.get(key) instanceof Integer value ? value : fallback; }
}
