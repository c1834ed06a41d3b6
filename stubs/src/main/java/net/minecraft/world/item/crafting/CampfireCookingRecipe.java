// Stand-in for the host (the game).
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class CampfireCookingRecipe extends AbstractCookingRecipe {
    public CampfireCookingRecipe(Ingredient input, ItemStack result, float experience, int time) { super(input, result, experience, time); }

    public RecipeType<CampfireCookingRecipe> getType() { return RecipeType.CAMPFIRE_COOKING; }
}
