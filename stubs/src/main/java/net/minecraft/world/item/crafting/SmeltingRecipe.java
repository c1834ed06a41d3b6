// Stand-in for the host (the game).
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(Ingredient input, ItemStack result, float experience, int time) { super(input, result, experience, time); }

    public RecipeType<SmeltingRecipe> getType() { return RecipeType.SMELTING; }
}
