// Stand-in for Minecraft's VoxelShape: empty or a full block.
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    private final boolean empty;
    public VoxelShape(boolean empty) { this.empty = empty; }
    public boolean isEmpty() { return empty; }
}
