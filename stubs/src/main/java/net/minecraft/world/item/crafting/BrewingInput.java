// Stand-in for the host (the game): a bottle and the ingredient above it.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record BrewingInput(ItemStack bottle, ItemStack ingredient) implements RecipeInput {
    public ItemStack getItem(int index) { return index == 0 ? bottle : ingredient; }

    public int size() { return 2; }
}
