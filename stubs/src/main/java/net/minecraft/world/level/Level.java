// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements CollisionGetter {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR); }

    /**
     * Always stores and returns true; Minecraft can refuse, such as outside build height.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    @Override
    public BlockGetter getChunkForCollisions(int chunkX, int chunkZ) {
        ChunkPos chunk = new ChunkPos(chunkX, chunkZ);
        return pos -> chunk.contains(pos) ? getBlockState(pos) : Blocks.AIR;
    }
}
