/*
 * Registers each game object with the vanilla registries immediately, at the moment its method is
 * called. Each method calls its factory right away and returns a supplier that gives back that one
 * registered instance. Because registration is eager, values must be registered in dependency
 * order: a block entity's block supplier is read during the call. Creative tab contents are
 * gathered lazily, each time the tab builds its display items. attach has no effect here.
 */
package bramelix.pocketworkshop.platform;

import bramelix.pocketworkshop.Constants;

import java.util.Set;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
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

/**
 * Fabric registrar: registers each value directly through vanilla {@link Registry} calls.
 */
public class FabricRegistrar implements Registrar {

    @Override
    public <T extends Item> Supplier<T> item(String name, Supplier<T> factory) {
        // factory.get() runs once, during this call, so every get() on the returned supplier
        // yields the same registered object.
        T value = Registry.register(BuiltInRegistries.ITEM, Constants.id(name), factory.get());
        return () -> value;
    }

    @Override
    public <T extends Block> Supplier<T> block(String name, Supplier<T> factory) {
        T value = Registry.register(BuiltInRegistries.BLOCK, Constants.id(name), factory.get());
        return () -> value;
    }

    @Override
    public <T extends BlockEntity> Supplier<BlockEntityType<T>> blockEntity(
            String name, BlockEntityFactory<T> factory, Supplier<? extends Block> block) {
        // block.get() is evaluated here, so the block must already be obtainable; the resulting
        // type accepts only that single block.
        BlockEntityType<T> type = Registry.register(
                BuiltInRegistries.BLOCK_ENTITY_TYPE,
                Constants.id(name),
                new BlockEntityType<>(factory::create, Set.of(block.get())));
        return () -> type;
    }

    @Override
    public <T extends AbstractContainerMenu> Supplier<MenuType<T>> menu(
            String name, MenuFactory<T> factory) {
        MenuType<T> type = Registry.register(
                BuiltInRegistries.MENU,
                Constants.id(name),
                new MenuType<>(factory::create, FeatureFlags.VANILLA_SET));
        return () -> type;
    }

    @Override
    public Supplier<CreativeModeTab> creativeTab(String name, CreativeTabSpec spec) {
        CreativeModeTab tab = FabricCreativeModeTab.builder()
                .title(spec.title())
                .icon(spec.icon())
                .displayItems((params, output) -> spec.content().addTo(output::accept))
                .build();
        // The tab is built before it is registered, and the returned supplier hands back that same
        // instance.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, Constants.id(name), tab);
        return () -> tab;
    }

    @Override
    public <T extends Recipe<?>> Supplier<RecipeSerializer<T>> recipeSerializer(
            String name, Supplier<RecipeSerializer<T>> factory) {
        RecipeSerializer<T> value = Registry.register(
                BuiltInRegistries.RECIPE_SERIALIZER, Constants.id(name), factory.get());
        return () -> value;
    }

    @Override
    public void attach(Object modEventBus) {
        // nothing to wire for plain Fabric entrypoints
    }
}
