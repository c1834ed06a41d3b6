// Stand-in for the host (the game): a kind of menu and how a client builds it.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x1 = chest("generic_9x1", 1);
    public static final MenuType<ChestMenu> GENERIC_9x2 = chest("generic_9x2", 2);
    public static final MenuType<ChestMenu> GENERIC_9x3 = chest("generic_9x3", 3);
    public static final MenuType<ChestMenu> GENERIC_9x4 = chest("generic_9x4", 4);
    public static final MenuType<ChestMenu> GENERIC_9x5 = chest("generic_9x5", 5);
    public static final MenuType<ChestMenu> GENERIC_9x6 = chest("generic_9x6", 6);
    public static final MenuType<AnvilMenu> ANVIL = vanilla("anvil");
    public static final MenuType<BlastFurnaceMenu> BLAST_FURNACE = vanilla("blast_furnace");
    public static final MenuType<BrewingStandMenu> BREWING_STAND = vanilla("brewing_stand");
    public static final MenuType<CartographyTableMenu> CARTOGRAPHY_TABLE = vanilla("cartography_table");
    public static final MenuType<CraftingMenu> CRAFTING = vanilla("crafting");
    public static final MenuType<EnchantmentMenu> ENCHANTMENT = vanilla("enchantment");
    public static final MenuType<FurnaceMenu> FURNACE = vanilla("furnace");
    public static final MenuType<GrindstoneMenu> GRINDSTONE = vanilla("grindstone");
    public static final MenuType<LoomMenu> LOOM = vanilla("loom");
    public static final MenuType<SmithingMenu> SMITHING = vanilla("smithing");
    public static final MenuType<SmokerMenu> SMOKER = vanilla("smoker");
    public static final MenuType<StonecutterMenu> STONECUTTER = vanilla("stonecutter");

    private final MenuSupplier<T> constructor;

    /**
     * The feature flags are ignored here; the game keeps them as the menu type's required
     * features.
     */
    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet flags) { this.constructor = constructor; }

    private static MenuType<ChestMenu> chest(String name, int rows) {
        MenuType<ChestMenu>[] self = new MenuType[1];
        self[0] = vanilla(name, (id, inventory) -> new ChestMenu(self[0], id, inventory, new SimpleContainer(rows * 9), rows));
        return self[0];
    }

    /** The host opens no vanilla screens, so these have no client constructor. */
    private static <T extends AbstractContainerMenu> MenuType<T> vanilla(String name) {
        // Every type made this way throws when a client builds its menu; in the game each menu
        // type builds its own menu.
        return vanilla(name, (id, inventory) -> { throw new UnsupportedOperationException("no client menu for " + name); });
    }

    private static <T extends AbstractContainerMenu> MenuType<T> vanilla(String name, MenuSupplier<T> constructor) {
        return BuiltInRegistries.MENU.register(Identifier.withDefaultNamespace(name), new MenuType<>(constructor, FeatureFlags.VANILLA_SET));
    }

    public T create(int containerId, Inventory inventory) { return constructor.create(containerId, inventory); }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.MENU.getKey(this)); }

    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
