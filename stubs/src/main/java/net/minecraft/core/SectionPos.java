// Stand-in for Minecraft's SectionPos.
package net.minecraft.core;

import net.minecraft.util.Mth;

public final class SectionPos {
    public static int posToSectionCoord(double coord) { return blockToSectionCoord(Mth.floor(coord)); }
    public static int blockToSectionCoord(int coord) { return coord >> 4; }
}
