// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) {
    /**
     * Takes no registry key, unlike Minecraft's create.
     */
    public static <T> ResourceKey<T> create(Identifier identifier) { return new ResourceKey<>(identifier); }
}
