// Stand-in for the host (the game): the loaded recipes and lookups by type and input.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class RecipeManager implements RecipeAccess {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public void add(RecipeHolder<?> recipe) { recipes.add(recipe); }

    public List<RecipeHolder<?>> getRecipes() { return recipes; }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        for (RecipeHolder<?> holder : recipes) {
            if (holder.value().getType() == type && ((T) holder.value()).matches(input, level)) return Optional.of((RecipeHolder<T>) holder);
        }
        return Optional.empty();
    }

    /**
     * Searches the recipe list afresh on every call, unlike the game's check, which remembers the
     * last matching recipe and tries it first.
     */
    public static <I extends RecipeInput, T extends Recipe<I>> CachedCheck<I, T> createCheck(RecipeType<T> type) {
        return (input, level) -> level.recipeAccess().getRecipeFor(type, input, level);
    }

    @Override
    public RecipePropertySet propertySet(ResourceKey<RecipePropertySet> key) {
        Set<Item> items = new HashSet<>();
        for (RecipeHolder<?> holder : recipes) {
            if (holder.value().getType() != RecipePropertySet.SOURCES.get(key)) continue;
            if (holder.value() instanceof AbstractCookingRecipe cooking) items.addAll(cooking.input().items());
            if (holder.value() instanceof BrewingRecipe brewing) items.addAll(brewing.reagent().items());
        }
        return new RecipePropertySet(items);
    }

    @FunctionalInterface
    public interface CachedCheck<I extends RecipeInput, T extends Recipe<I>> {
        Optional<RecipeHolder<T>> getRecipeFor(I input, ServerLevel level);
    }
}
