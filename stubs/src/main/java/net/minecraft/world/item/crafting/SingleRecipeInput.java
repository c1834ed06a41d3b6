// Stand-in for the host (the game).
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SingleRecipeInput(ItemStack item) implements RecipeInput {
    public ItemStack getItem(int index) { return item; }

    public int size() { return 1; }
}
