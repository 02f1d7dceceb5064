// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.stream.*;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static Stream<BlockPos> betweenClosedStream(AABB box) {
        // Each step yields a fresh BlockPos; Minecraft's stream reuses one mutable position.
        return IntStream.rangeClosed(Mth.floor(box.minX()), Mth.floor(box.maxX())).boxed()
                .flatMap(x -> IntStream.rangeClosed(Mth.floor(box.minY()), Mth.floor(box.maxY())).boxed()
                        .flatMap(y -> IntStream.rangeClosed(Mth.floor(box.minZ()), Mth.floor(box.maxZ())).mapToObj(z -> new BlockPos(x, y, z))));
    }
}
