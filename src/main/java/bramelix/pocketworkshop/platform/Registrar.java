package bramelix.pocketworkshop.platform;

import java.util.function.Supplier;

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
 * Loader-neutral registration sink. Each method registers a value under the mod's namespace
 * and returns a {@link Supplier} for the registered value.
 */
public interface Registrar {

	<T extends Item> Supplier<T> item( String name, Supplier<T> factory );

	<T extends Block> Supplier<T> block( String name, Supplier<T> factory );

	<T extends BlockEntity> Supplier<BlockEntityType<T>> blockEntity(
		String name, BlockEntityFactory<T> factory, Supplier<? extends Block> block );

	<T extends AbstractContainerMenu> Supplier<MenuType<T>> menu(
		String name, MenuFactory<T> factory );

	/**
	 * Unlike the other methods, the tab is described by a spec rather than a factory supplier. The
	 * spec supplies the title, the icon and a content source that adds the tab's items. The
	 * returned supplier gives the registered tab.
	 */
	Supplier<CreativeModeTab> creativeTab( String name, CreativeTabSpec spec );

	<T extends Recipe<?>> Supplier<RecipeSerializer<T>> recipeSerializer(
		String name, Supplier<RecipeSerializer<T>> factory );

	/**
	 * Plugs loader-specific wiring in. {@code modEventBus} is the loader's mod-specific event
	 * bus; loaders without one ignore it.
	 */
	void attach( Object modEventBus );
}
