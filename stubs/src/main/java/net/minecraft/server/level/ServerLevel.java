// Stand-in for the host (the game): the server's level, with players, game rules and weather.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final GameRules gameRules = new GameRules();

    public ServerLevel(MinecraftServer server, RegistryAccess registries, RecipeManager recipes, DimensionType type) {
        super(false, registries, recipes, type);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public GameRules getGameRules() { return gameRules; }

    @Override
    public RecipeManager recipeAccess() { return (RecipeManager) super.recipeAccess(); }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : entities) if (entity instanceof ServerPlayer player) players.add(player);
        return players;
    }

    /**
     * Only clears the rain and thunder flags; the game also resets the weather timers.
     */
    public void resetWeatherCycle() {
        setRaining(false);
        setThundering(false);
    }

    public void tickTime() {
        gameTime++;
        if (gameRules.get(GameRules.ADVANCE_TIME)) setDayTime(getDayTime() + 1);
    }
}
