// Stand-in for Minecraft's Creeper and its saved explosion radius.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private int explosionRadius = 3;
    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
    /**
     * Saves an int; Minecraft saves ExplosionRadius as a byte.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putInt("ExplosionRadius", explosionRadius); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { explosionRadius = tag.getIntOr("ExplosionRadius", 3); }
}
