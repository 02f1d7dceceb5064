// Stand-in for Minecraft's ConversionType.
package net.minecraft.world.entity;

public enum ConversionType {
    /**
     * Minecraft also has SPLIT_ON_DEATH.
     */
    SINGLE;
    public void convert(Mob from, Mob to, ConversionParams params) { convertCommon(from, to, params); }
    private static void convertCommon(Mob from, Mob to, ConversionParams params) { to.setPos(from.getX(), from.getY(), from.getZ()); }
}
