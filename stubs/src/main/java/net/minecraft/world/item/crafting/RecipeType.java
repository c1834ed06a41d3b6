// Stand-in for the host (the game).
package net.minecraft.world.item.crafting;

public record RecipeType<T extends Recipe<?>>(String name) {
    public static final RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>("crafting");
    public static final RecipeType<SmeltingRecipe> SMELTING = new RecipeType<>("smelting");
    public static final RecipeType<BlastingRecipe> BLASTING = new RecipeType<>("blasting");
    public static final RecipeType<SmokingRecipe> SMOKING = new RecipeType<>("smoking");
    public static final RecipeType<CampfireCookingRecipe> CAMPFIRE_COOKING = new RecipeType<>("campfire_cooking");
    /**
     * The game has no brewing recipe type; this one exists only in the stub.
     */
    public static final RecipeType<BrewingRecipe> BREWING = new RecipeType<>("brewing");
}
