// Stand-in for Minecraft's EntityDataAccessor.
package net.minecraft.server.commands.data;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

public class EntityDataAccessor {
    private final Entity entity;
    public EntityDataAccessor(Entity entity) { this.entity = entity; }
    public CompoundTag getData() { return entity.saveWithoutId(new CompoundTag()); }
    /**
     * Skips Minecraft's player refusal and UUID restore; it only loads.
     */
    public void setData(CompoundTag tag) throws CommandSyntaxException { entity.load(tag); }
}
