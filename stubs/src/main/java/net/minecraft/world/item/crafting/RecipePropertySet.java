// Stand-in for the host (the game): the items some recipes accept, for slot checks.
package net.minecraft.world.item.crafting;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record RecipePropertySet(Set<Item> items) {
    private static final ResourceKey<Registry<RecipePropertySet>> REGISTRY =
            ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("recipe_property_set"));
    public static final ResourceKey<RecipePropertySet> FURNACE_INPUT = key("furnace_input");
    public static final ResourceKey<RecipePropertySet> BLAST_FURNACE_INPUT = key("blast_furnace_input");
    public static final ResourceKey<RecipePropertySet> SMOKER_INPUT = key("smoker_input");
    public static final ResourceKey<RecipePropertySet> CAMPFIRE_INPUT = key("campfire_input");
    /**
     * The game's key list has smithing sets and no brewing set; this stub adds brewing reagents
     * and leaves out smithing.
     */
    public static final ResourceKey<RecipePropertySet> BREWING_REAGENTS = key("brewing_reagents");
    /** The recipe type whose inputs make up each set. */
    public static final Map<ResourceKey<RecipePropertySet>, RecipeType<?>> SOURCES = Map.of(FURNACE_INPUT, RecipeType.SMELTING,
            BLAST_FURNACE_INPUT, RecipeType.BLASTING, SMOKER_INPUT, RecipeType.SMOKING,
            CAMPFIRE_INPUT, RecipeType.CAMPFIRE_COOKING, BREWING_REAGENTS, RecipeType.BREWING);

    private static ResourceKey<RecipePropertySet> key(String name) {
        return ResourceKey.create(REGISTRY, Identifier.withDefaultNamespace(name));
    }

    public boolean test(ItemStack stack) { return items.contains(stack.getItem()); }
}
