// Stand-in for Minecraft's Animal and its breeding.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob child = (AgeableMob) getType().create(level, EntitySpawnReason.BREEDING);
        child.setPos(getX(), getY(), getZ());
        finalizeSpawnChildFromBreeding(level, partner, child);
        level.addFreshEntity(child);
    }

    /**
     * Only broadcasts; Minecraft also resets parents' ages and love and drops experience.
     */
    public void finalizeSpawnChildFromBreeding(ServerLevel level, Animal partner, AgeableMob child) { level.broadcastEntityEvent(this, (byte) 18); }
}
