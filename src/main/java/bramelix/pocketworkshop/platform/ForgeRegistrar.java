/*
 * Forge implementation of the mod's Registrar, backed by one DeferredRegister per registry kind,
 * all in the mod's namespace. Each registration method stores a lazy supplier and returns Forge's
 * handle as a plain Supplier. The real objects are built only when Forge fires the matching
 * registry event. Entries must be added before those events fire, and attach must be called with
 * the mod bus group, or the handles never resolve.
 */
package bramelix.pocketworkshop.platform;

import java.util.Set;
import java.util.function.Supplier;

import bramelix.pocketworkshop.Main;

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
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/** Forge backend: wraps {@link DeferredRegister} per type. */
public class ForgeRegistrar implements Registrar {

    /**
     * Items and blocks use Forge's registries, while the other four kinds use vanilla registry
     * keys.
     */
    private final DeferredRegister<Item> items =
            DeferredRegister.create(ForgeRegistries.ITEMS, Main.MOD_ID);
    private final DeferredRegister<Block> blocks =
            DeferredRegister.create(ForgeRegistries.BLOCKS, Main.MOD_ID);
    private final DeferredRegister<BlockEntityType<?>> blockEntities =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, Main.MOD_ID);
    private final DeferredRegister<MenuType<?>> menus =
            DeferredRegister.create(Registries.MENU, Main.MOD_ID);
    private final DeferredRegister<CreativeModeTab> tabs =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, Main.MOD_ID);
    private final DeferredRegister<RecipeSerializer<?>> recipes =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, Main.MOD_ID);

    @Override
    public <T extends Item> Supplier<T> item(String id, Supplier<T> factory) {
        // The registry handle is handed back as a plain Supplier; factory::get delays creating the
        // item until Forge fires the registry event.
        return items.register(id, factory::get);
    }

    @Override
    public <T extends Block> Supplier<T> block(String id, Supplier<T> factory) {
        return blocks.register(id, factory::get);
    }

    @Override
    public <T extends BlockEntity> Supplier<BlockEntityType<T>> blockEntity(
            String id, BlockEntityFactory<T> factory, Supplier<? extends Block> block) {
        // block.get() runs only inside the lambda, when the type is built, so the block argument
        // can still be an unresolved handle when blockEntity is called. The resulting type is
        // valid for that single block.
        return blockEntities.register(id,
                () -> new BlockEntityType<>(factory::create, Set.of(block.get())));
    }

    @Override
    public <T extends AbstractContainerMenu> Supplier<MenuType<T>> menu(
            String id, MenuFactory<T> factory) {
        // Menu types are built with the vanilla feature flag set, so they are enabled whenever
        // vanilla content is.
        return menus.register(id,
                () -> new MenuType<>(factory::create, FeatureFlags.VANILLA_SET));
    }

    @Override
    public Supplier<CreativeModeTab> creativeTab(String id, CreativeTabSpec spec) {
        return tabs.register(id, () -> {
            CreativeModeTab.Builder b = CreativeModeTab.builder();
            // spec.after() goes to withTabsBefore, so that tab is listed ahead of this one. When
            // it is null, the builder's default placement is kept.
            if (spec.after() != null) {
                b.withTabsBefore(spec.after());
            }
            return b.title(spec.title())
                    .icon(spec.icon())
                    .displayItems((params, output) -> spec.content().addTo(output::accept))
                    .build();
        });
    }

    @Override
    public <T extends Recipe<?>> Supplier<RecipeSerializer<T>> recipeSerializer(
            String id, Supplier<RecipeSerializer<T>> factory) {
        // Here the factory already yields the registry's own type, so it is registered as given,
        // without wrapping.
        return recipes.register(id, factory);
    }

    @Override
    public void attach(Object modEventBus) {
        // Any argument that is not a BusGroup fails here with a ClassCastException.
        BusGroup bus = (BusGroup) modEventBus;
        // Each of the six DeferredRegisters must be hooked to the bus. If one is left out, its
        // entries are never registered and calling their suppliers fails.
        blocks.register(bus);
        blockEntities.register(bus);
        items.register(bus);
        menus.register(bus);
        tabs.register(bus);
        recipes.register(bus);
    }
}
