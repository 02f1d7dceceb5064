// Stand-in for Minecraft's NamespacedSchema.
package net.minecraft.util.datafix.schemas;

import com.mojang.datafixers.schemas.Schema;

public class NamespacedSchema extends Schema {
    public NamespacedSchema(int versionKey, Schema parent) { super(versionKey, parent); }
}
