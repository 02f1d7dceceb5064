/*
 * Wraps the zombie's conversion of a villager into a zombie villager. The conversion runs as
 * before, and with ATTRIBUTE_INFECTION on, one randomly chosen attribute value is then passed from
 * the zombie to the new zombie villager. Scale is not copied directly: ScalingUtils.findScale
 * works out the value from the villager's dimensions, its position, its current scale, the
 * zombie's scale and the SCALING_STEPS rule.
 */
package net.obvatra.mutator.mixin;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.level.Level;
import net.obvatra.mutator.MutatorEntry;
import net.obvatra.mutator.api.ScalingUtils;
import net.obvatra.mutator.world.MutatorGameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Zombie.class)
abstract class ZombieMixin extends Monster {
    protected ZombieMixin(EntityType<? extends Monster> entityType, Level world) {
        super(entityType, world);
    }

    @Redirect(
        method = "convertVillagerToZombieVillager",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/entity/npc/villager/Villager;convertTo(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/entity/ConversionParams;Lnet/minecraft/world/entity/ConversionParams$AfterConversion;)Lnet/minecraft/world/entity/Mob;"
        )
    )
    private Mob convertVillagerToZombieVillager(Villager inst, EntityType<ZombieVillager> type, ConversionParams prms, ConversionParams.AfterConversion<ZombieVillager> after) {
        // convertTo may return null, which is checked below. Whatever it returns is handed back to
        // the caller unchanged.
        ZombieVillager v = inst.convertTo(type, prms, after);

        if (v != null && v.level() instanceof ServerLevel lvl && lvl.getGameRules().get(MutatorGameRules.ATTRIBUTE_INFECTION)) {
            // An attribute qualifies when the new zombie villager has it. SCALE also qualifies,
            // but only when the call runs on the server's own thread.
            Optional<Holder<Attribute>> randomAttribute = MutatorEntry.getAttributeIterator().getRandomFiltered(
                e -> v.getAttributes().hasAttribute(e) || (e.equals(Attributes.SCALE) && lvl.getServer().isSameThread())
            );

            if (randomAttribute.isPresent()) {
                Holder<Attribute> attribute = randomAttribute.get();
                AttributeInstance target = v.getAttribute(attribute);
                // The value is the zombie's current value including modifiers, not its base, and
                // it is written as the target's base value.
                double value = this.getAttributeValue(attribute);

                // When the target's base already equals the zombie's value, no write happens.
                if (target.getBaseValue() != value) {
                    if (attribute.equals(Attributes.SCALE)) {
                        // findScale gets the zombie villager's current scale and the zombie's
                        // scale as the wanted one. The result replaces the raw value before it is
                        // written.
                        value = ScalingUtils.findScale(lvl, v.getDimensions(v.getPose()), v.position(), (float) target.getValue(), (float) value, lvl.getGameRules().get(MutatorGameRules.SCALING_STEPS));
                    }

                    target.setBaseValue(value);
                }
            }
        }

        return v;
    }
}
