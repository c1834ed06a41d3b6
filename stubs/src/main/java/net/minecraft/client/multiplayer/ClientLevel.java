// Stand-in for the host (the game's client): the client's copy of the level.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registries, RecipeAccess recipes, DimensionType type) { super(true, registries, recipes, type); }
}
