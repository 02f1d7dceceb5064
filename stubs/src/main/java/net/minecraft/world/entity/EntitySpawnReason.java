// Stand-in for Minecraft's EntitySpawnReason.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    /**
     * Minecraft lists more reasons.
     */
    NATURAL, SPAWNER, BREEDING, MOB_SUMMONED, CONVERSION, REINFORCEMENT, PATROL, TRIAL_SPAWNER, LOAD, DIMENSION_TRAVEL
}
