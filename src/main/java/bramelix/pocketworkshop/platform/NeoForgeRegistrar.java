/*
 * Registers this mod's content with NeoForge under the "pocketworkshop" namespace, keeping one
 * deferred register per registry kind. Each registration method only queues a factory and returns
 * a supplier that resolves once the registry event for that kind has run. `attach` hooks all six
 * registers to the mod event bus, so it must be called before those events fire, or the returned
 * suppliers never fill.
 */
package bramelix.pocketworkshop.platform;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistrar implements Registrar {
    /**
     * Each name becomes an id in this namespace, and registering the same name twice on one
     * register is rejected.
     */
    private final DeferredRegister<Item> items = DeferredRegister.create(Registries.ITEM, "pocketworkshop");
    private final DeferredRegister<Block> blocks = DeferredRegister.create(Registries.BLOCK, "pocketworkshop");
    private final DeferredRegister<BlockEntityType<?>> blockEntities = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "pocketworkshop");
    private final DeferredRegister<MenuType<?>> menus = DeferredRegister.create(Registries.MENU, "pocketworkshop");
    private final DeferredRegister<CreativeModeTab> tabs = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "pocketworkshop");
    private final DeferredRegister<RecipeSerializer<?>> recipes = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "pocketworkshop");

    @Override public <T extends Item> Supplier<T> item(String name, Supplier<T> f) { return items.register(name, f); }
    @Override public <T extends Block> Supplier<T> block(String name, Supplier<T> f) { return blocks.register(name, f); }
    @Override public <T extends BlockEntity> Supplier<BlockEntityType<T>> blockEntity(
            String name, BlockEntityFactory<T> f, Supplier<? extends Block> block) {
        // block.get() runs when the type is built, after the block has registered.
        return blockEntities.register(name, () -> new BlockEntityType<>(f::create, Set.of(block.get())));
    }
    @Override public <T extends AbstractContainerMenu> Supplier<MenuType<T>> menu(String name, MenuFactory<T> f) {
        // `VANILLA_SET` enables the menu type under the vanilla feature flags; `f::create` builds
        // a new menu each time one opens.
        return menus.register(name, () -> new MenuType<>(f::create, FeatureFlags.VANILLA_SET));
    }
    @Override public Supplier<CreativeModeTab> creativeTab(String name, CreativeTabSpec spec) {
        return tabs.register(name, () -> {
            var b = CreativeModeTab.builder();
            // A null `after()` leaves the tab in default order; otherwise the given tab is placed
            // before this one.
            if (spec.after() != null) b.withTabsBefore(spec.after());
            return b.title(spec.title()).icon(spec.icon())
                    .displayItems((params, out) -> spec.content().addTo(out::accept)).build();
        });
    }
    @Override public <T extends Recipe<?>> Supplier<RecipeSerializer<T>> recipeSerializer(
            String name, Supplier<RecipeSerializer<T>> f) { return recipes.register(name, f); }
    /**
     * The argument must be an `IEventBus`, or the cast throws `ClassCastException`.
     */
    @Override public void attach(Object bus) {
        var b = (IEventBus) bus;
        // Any register left unattached here would never populate its returned suppliers.
        blocks.register(b); blockEntities.register(b); items.register(b); menus.register(b); tabs.register(b); recipes.register(b);
    }
}
