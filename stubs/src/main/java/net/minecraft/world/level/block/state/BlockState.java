// Stand-in for Minecraft's BlockState: solid or not.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {
    private final boolean solid;
    public BlockState(boolean solid) { this.solid = solid; }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return new VoxelShape(!solid); }
}
