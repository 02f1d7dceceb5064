// Stand-in for Minecraft's EntityDimensions.
package net.minecraft.world.entity;

/**
 * Has no eye height or attachments, unlike Minecraft's record.
 */
public record EntityDimensions(float width, float height, boolean fixed) {
    public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, false); }
    public EntityDimensions scale(float factor) { return fixed ? this : new EntityDimensions(width * factor, height * factor, false); }
}
