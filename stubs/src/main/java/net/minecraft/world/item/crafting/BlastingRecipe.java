// Stand-in for the host (the game).
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class BlastingRecipe extends AbstractCookingRecipe {
    public BlastingRecipe(Ingredient input, ItemStack result, float experience, int time) { super(input, result, experience, time); }

    public RecipeType<BlastingRecipe> getType() { return RecipeType.BLASTING; }
}
