// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final GameRules gameRules = new GameRules();
    private final List<Entity> entities = new ArrayList<>();
    public ServerLevel(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }
    public GameRules getGameRules() { return gameRules; }
    @Override public ServerLevel getLevel() { return this; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Entity> getAllEntities() {
        entities.removeIf(Entity::isRemoved);
        return entities;
    }

    /**
     * Does nothing here; Minecraft sends the event to players tracking the entity.
     */
    public void broadcastEntityEvent(Entity entity, byte event) {
    }
}
