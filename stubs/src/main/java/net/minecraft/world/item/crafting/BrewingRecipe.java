// Stand-in for the host (the game): a bottle brewed with an ingredient into a result.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record BrewingRecipe(Ingredient bottle, Ingredient reagent, ItemStack result) implements Recipe<BrewingInput> {
    public boolean matches(BrewingInput input, Level level) { return bottle.test(input.bottle()) && reagent.test(input.ingredient()); }

    public ItemStack assemble(BrewingInput input) { return result.copy(); }

    public RecipeSerializer<BrewingRecipe> getSerializer() { return null; }

    public RecipeType<BrewingRecipe> getType() { return RecipeType.BREWING; }

    public PlacementInfo placementInfo() { return PlacementInfo.create(List.of(bottle, reagent)); }
}
