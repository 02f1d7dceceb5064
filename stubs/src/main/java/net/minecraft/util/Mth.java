// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static int floor(double value) { return (int) Math.floor(value); }
    public static float sqrt(float value) { return (float) Math.sqrt(value); }
    public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
}
