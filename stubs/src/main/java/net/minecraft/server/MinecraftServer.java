// Stand-in for the host (the game): holds the level, recipes, commands and clocks.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.dimension.DimensionType;

public class MinecraftServer {
    private final RecipeManager recipes = new RecipeManager();
    private final Commands commands = new Commands();
    private final ServerLevel overworld;
    private final ServerClockManager clockManager = new ServerClockManager(this);

    public MinecraftServer(RegistryAccess registries) {
        // The only level here; the game's server keeps one level for each dimension.
        overworld = new ServerLevel(this, registries, recipes, DimensionType.OVERWORLD);
    }

    public ServerLevel overworld() { return overworld; }

    public RecipeManager getRecipeManager() { return recipes; }

    public Commands getCommands() { return commands; }

    public ServerClockManager clockManager() { return clockManager; }
}
