// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, EntityDimensions dimensions, Map<Holder<Attribute>, Double> attributes) {
    public static final Codec<EntityType<?>> CODEC = BuiltInRegistries.ENTITY_TYPE.byNameCodec();

    public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }
    /**
     * Prints the registry id; Minecraft's EntityType prints its description id instead.
     */
    @Override public String toString() { return BuiltInRegistries.ENTITY_TYPE.getKey(this).toString(); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
