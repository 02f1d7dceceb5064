// Stand-in for Minecraft's ConversionParams.
package net.minecraft.world.entity;

/**
 * Holds only the conversion type; Minecraft's record also holds equipment and team settings.
 */
public record ConversionParams(ConversionType type) {
    public interface AfterConversion<T extends Mob> {
        void finalizeConversion(T mob);
    }
}
