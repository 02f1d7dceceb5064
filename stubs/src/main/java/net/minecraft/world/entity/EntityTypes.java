// Stand-in for Minecraft's EntityTypes.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.zombie.*;
import net.minecraft.world.entity.npc.villager.Villager;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;

public final class EntityTypes {
    private static final List<Holder<Attribute>> NOT_MOB = List.of(ATTACK_DAMAGE, ATTACK_SPEED, FLYING_SPEED, SNEAKING_SPEED, WAYPOINT_RECEIVE_RANGE);
    /**
     * No factory here, so create on this type fails; Minecraft can construct item entities.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", null, 0.25F, 0.25F);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F, ATTACK_DAMAGE, 3.0, ARMOR, 2.0);
    public static final EntityType<ZombieVillager> ZOMBIE_VILLAGER = register("zombie_villager", ZombieVillager::new, 0.6F, 1.95F, ATTACK_DAMAGE, 3.0, ARMOR, 2.0);
    public static final EntityType<Creeper> CREEPER = register("creeper", Creeper::new, 0.6F, 1.7F);
    public static final EntityType<Wolf> WOLF = register("wolf", Wolf::new, 0.6F, 0.85F, MAX_HEALTH, 8.0, ATTACK_DAMAGE, 4.0);
    public static final EntityType<Cat> CAT = register("cat", Cat::new, 0.6F, 0.7F, MAX_HEALTH, 10.0, ATTACK_DAMAGE, 3.0);
    public static final EntityType<Sheep> SHEEP = register("sheep", Sheep::new, 0.9F, 1.3F, MAX_HEALTH, 8.0);
    public static final EntityType<Villager> VILLAGER = register("villager", Villager::new, 0.6F, 1.95F);
    /**
     * Builds a plain Villager; Minecraft's wandering trader has its own class.
     */
    public static final EntityType<Villager> WANDERING_TRADER = register("wandering_trader", Villager::new, 0.6F, 1.95F);
    /**
     * From here on each type builds a plain Monster rather than its own Minecraft class, so no
     * type-specific behaviour exists.
     */
    public static final EntityType<Monster> WITCH = register("witch", Monster::new, 0.6F, 1.95F, MAX_HEALTH, 26.0);
    public static final EntityType<Monster> PILLAGER = register("pillager", Monster::new, 0.6F, 1.95F);
    public static final EntityType<Monster> ILLUSIONER = register("illusioner", Monster::new, 0.6F, 1.95F);
    public static final EntityType<Monster> VINDICATOR = register("vindicator", Monster::new, 0.6F, 1.95F);
    public static final EntityType<Monster> EVOKER = register("evoker", Monster::new, 0.6F, 1.95F);
    public static final EntityType<Monster> PIGLIN = register("piglin", Monster::new, 0.6F, 1.95F);
    public static final EntityType<Monster> PIGLIN_BRUTE = register("piglin_brute", Monster::new, 0.6F, 1.95F);
    public static final EntityType<Monster> ENDER_DRAGON = register("ender_dragon", Monster::new, 16.0F, 8.0F);
    public static final EntityType<Monster> WARDEN = register("warden", Monster::new, 0.9F, 2.9F);

    @SuppressWarnings("unchecked")
    private static <T extends Entity> EntityType<T> register(String id, EntityType.EntityFactory<T> factory, float width, float height, Object... attributes) {
        Map<Holder<Attribute>, Double> defaults = new LinkedHashMap<>();
        BuiltInRegistries.ATTRIBUTE.stream().map(BuiltInRegistries.ATTRIBUTE::wrapAsHolder).filter(a -> !NOT_MOB.contains(a)).forEach(a -> defaults.put(a, a.value().getDefaultValue()));
        for (int i = 0; i < attributes.length; i += 2) defaults.put((Holder<Attribute>) attributes[i], (Double) attributes[i + 1]);
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace(id), new EntityType<>(factory, EntityDimensions.scalable(width, height), defaults));
    }
}
