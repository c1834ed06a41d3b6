// Stand-in for the host (the game).
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class SmokingRecipe extends AbstractCookingRecipe {
    public SmokingRecipe(Ingredient input, ItemStack result, float experience, int time) { super(input, result, experience, time); }

    public RecipeType<SmokingRecipe> getType() { return RecipeType.SMOKING; }
}
