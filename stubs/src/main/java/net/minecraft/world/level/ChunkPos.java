// Stand-in for Minecraft's ChunkPos.
package net.minecraft.world.level;

import net.minecraft.core.*;

public record ChunkPos(int x, int z) {
    public boolean contains(BlockPos pos) { return SectionPos.blockToSectionCoord(pos.getX()) == x && SectionPos.blockToSectionCoord(pos.getZ()) == z; }
}
