// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.loader.launch.StandInLoader;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixers;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class MinecraftServer {
    private final Thread serverThread = Thread.currentThread();
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
    private final ServerLevel overworld;

    public MinecraftServer() {
        DataFixers.getDataFixer();
        StandInLoader.runMainEntrypoints();
        overworld = new ServerLevel(this);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        // Only these three loot tables exist here, built in code and passed through MODIFY;
        // Minecraft loads tables from data packs.
        Map.of("entities/zombie", table("rotten_flesh", 0, 2), "shearing/sheep/white", table("white_wool", 1, 3), "chests/simple_dungeon", table("bone", 1, 8)).forEach((path, builder) -> {
            ResourceKey<LootTable> key = ResourceKey.create(Identifier.withDefaultNamespace(path));
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableEvents.LootTableSource.VANILLA, this);
            lootTables.put(key, builder.build());
        });
    }

    private static LootTable.Builder table(String item, float min, float max) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(Identifier.withDefaultNamespace(item), UniformGenerator.between(min, max)));
    }

    public ServerLevel overworld() { return overworld; }
    public boolean isSameThread() { return Thread.currentThread() == serverThread; }
    public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key, LootTable.EMPTY); }
}
