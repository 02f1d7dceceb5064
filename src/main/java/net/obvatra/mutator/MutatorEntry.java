/*
 * Mod initializer that holds static state for the other classes: the logger, the mod id, both
 * configs and a holder of every registered attribute. onInitialize loads the configs, registers
 * the game rules, arranges for the attribute holder to be filled whenever a server starts, and
 * hooks loot tables only if the scaling config allows it. getAttributeIterator returns null until
 * the first server starts. ScalingUtils.randomizeAttributes reads it, along with both configs.
 */
package net.obvatra.mutator;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.obvatra.abstractedutilities.util.Arrayholder;
import net.obvatra.abstractedutilities.util.SimpleArrayHolder;
import net.obvatra.mutator.config.IgnoreConfig;
import net.obvatra.mutator.config.ScalingConfig;
import net.obvatra.mutator.world.MutatorGameRules;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public final class MutatorEntry implements ModInitializer {

    private static final String MOD_ID = "mutator";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static IgnoreConfig ignoreConfig = new IgnoreConfig();
    private static ScalingConfig scalingConfig = new ScalingConfig();
    private static Arrayholder<Holder<Attribute>> attributeIterator;

    /**
     * Each config is replaced by whatever refresh returns, so references callers took earlier are
     * not updated.
     */
    public static void loadConfig() {
        ignoreConfig = ignoreConfig.refresh();
        scalingConfig = scalingConfig.refresh();
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static String getModIdentifier() {
        return MOD_ID;
    }

    public static Identifier getIdentifier(final String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    public static Arrayholder<Holder<Attribute>> getAttributeIterator() {
        return attributeIterator;
    }

    public static IgnoreConfig getIgnoreConfig() {
        return ignoreConfig;
    }

    public static ScalingConfig getScalingConfig() {
        return scalingConfig;
    }

    @Override
    public void onInitialize() {
        loadConfig();
        MutatorGameRules.init();
        // The holder is rebuilt on each server start by wrapping every attribute in the registry
        // as a holder.
        ServerLifecycleEvents.SERVER_STARTING.register(server ->
                attributeIterator = new SimpleArrayHolder<>(BuiltInRegistries.ATTRIBUTE.stream()
                        .map(BuiltInRegistries.ATTRIBUTE::wrapAsHolder)
                        .toArray(Holder[]::new)));
        // The flag is read once, right after loadConfig, so changing lootScaling later does not
        // add or remove the hook until the next launch.
        if (scalingConfig.shouldScaleLoot())
            MutatorDataGenerator.modifyLootTables();
        LOGGER.info("Mutator loaded!");
    }
}
