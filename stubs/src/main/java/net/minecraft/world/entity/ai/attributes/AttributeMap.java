// Stand-in for Minecraft's AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();

    /**
     * Built from a plain map of defaults, not from an AttributeSupplier.
     */
    public AttributeMap(Map<Holder<Attribute>, Double> defaults) {
        defaults.forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(attribute, value)));
    }

    public boolean hasAttribute(Holder<Attribute> attribute) { return instances.containsKey(attribute); }
    public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.get(attribute); }
    public Collection<AttributeInstance> getInstances() { return instances.values(); }
}
