// Stand-in for the host (the game): one input cooked into a result over time.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<SingleRecipeInput> {
    private final Ingredient input;
    private final ItemStack result;
    private final float experience;
    private final int cookingTime;

    protected AbstractCookingRecipe(Ingredient input, ItemStack result, float experience, int cookingTime) {
        this.input = input;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public Ingredient input() { return input; }

    public float experience() { return experience; }

    public int cookingTime() { return cookingTime; }

    public boolean matches(SingleRecipeInput in, Level level) { return input.test(in.item()); }

    public ItemStack assemble(SingleRecipeInput in) { return result.copy(); }

    /**
     * Gives null in this stub, whereas the game's cooking recipes each return their own
     * serializer.
     */
    public RecipeSerializer<? extends Recipe<SingleRecipeInput>> getSerializer() { return null; }

    public PlacementInfo placementInfo() { return PlacementInfo.create(List.of(input)); }
}
