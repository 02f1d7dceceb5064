// Stand-in for Minecraft's EntityType; it also carries the type's default attributes.
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final Codec<EntityType<?>> CODEC = BuiltInRegistries.ENTITY_TYPE.byNameCodec();
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final Map<Holder<Attribute>, Double> attributes;

    public EntityType(EntityFactory<T> factory, EntityDimensions dimensions, Map<Holder<Attribute>, Double> attributes) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.attributes = attributes;
    }

    public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }
    public EntityDimensions getDimensions() { return dimensions; }
    public Map<Holder<Attribute>, Double> getDefaultAttributes() { return attributes; }
    @Override public String toString() { return BuiltInRegistries.ENTITY_TYPE.getKey(this).toString(); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
