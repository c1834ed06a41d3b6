package bramelix.pocketworkshop.init;

import bramelix.pocketworkshop.ModRegistry;
import bramelix.pocketworkshop.recipe.BookshelfUpgradeRecipe;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Recipe della mod. Contiene solo un serializer custom, quello di {@link BookshelfUpgradeRecipe}.
 */
public class ModRecipes {
    // ---- Special crafting ----
    public static final Supplier<RecipeSerializer<BookshelfUpgradeRecipe>> BOOKSHELF_UPGRADE =
            ModRegistry.REGISTRAR.recipeSerializer("bookshelf_upgrade", () -> BookshelfUpgradeRecipe.SERIALIZER);

    /**
     * Empty: calling it loads this class, so BOOKSHELF_UPGRADE is handed to the Registrar.
     */
    public static void init() {
    }
}
