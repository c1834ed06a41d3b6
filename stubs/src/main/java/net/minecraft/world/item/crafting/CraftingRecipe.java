// Stand-in for the host (the game).
package net.minecraft.world.item.crafting;

public interface CraftingRecipe extends Recipe<CraftingInput> {
    @Override
    default RecipeType<CraftingRecipe> getType() { return RecipeType.CRAFTING; }

    CraftingBookCategory category();
}
