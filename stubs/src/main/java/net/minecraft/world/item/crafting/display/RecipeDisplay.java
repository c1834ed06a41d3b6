// Stand-in for the host (the game): how a recipe book shows a recipe.
package net.minecraft.world.item.crafting.display;

public interface RecipeDisplay {
}
