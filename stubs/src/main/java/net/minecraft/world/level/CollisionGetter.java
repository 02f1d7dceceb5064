// Stand-in for Minecraft's CollisionGetter.
package net.minecraft.world.level;

public interface CollisionGetter extends BlockGetter {
    BlockGetter getChunkForCollisions(int chunkX, int chunkZ);
}
