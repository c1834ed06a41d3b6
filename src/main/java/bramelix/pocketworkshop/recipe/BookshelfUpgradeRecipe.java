/*
 * Shapeless crafting recipe that raises the bookshelf count stored on a portable enchanting table
 * item. It matches only when the grid holds exactly one table and one or more bookshelves, with
 * nothing else. The stored count plus the added shelves must also stay within MAX_BOOKSHELVES. The
 * result is a single copy of the table carrying the new count. Both codecs carry just the two
 * ingredients, so data files and network packets rebuild the recipe through the same constructor.
 */
package bramelix.pocketworkshop.recipe;

import bramelix.pocketworkshop.item.PortableEnchantingTable;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapelessCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.Level;

public class BookshelfUpgradeRecipe extends CustomRecipe {

	/**
	 * Data form needs both a "table" and a "bookshelf" ingredient field.
	 */
	public static final MapCodec<BookshelfUpgradeRecipe> MAP_CODEC = RecordCodecBuilder.mapCodec(
		i -> i.group(
			Ingredient.CODEC.fieldOf( "table" ).forGetter( r -> r.table ),
			Ingredient.CODEC.fieldOf( "bookshelf" ).forGetter( r -> r.bookshelf )
		).apply( i, BookshelfUpgradeRecipe::new ) );

	/**
	 * Network form writes table first, then bookshelf, matching the constructor's argument order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, BookshelfUpgradeRecipe> STREAM_CODEC = StreamCodec.composite(
		Ingredient.CONTENTS_STREAM_CODEC, r -> r.table,
		Ingredient.CONTENTS_STREAM_CODEC, r -> r.bookshelf,
		BookshelfUpgradeRecipe::new );

	public static final RecipeSerializer<BookshelfUpgradeRecipe> SERIALIZER =
		new RecipeSerializer<>( MAP_CODEC, STREAM_CODEC );

	private final Ingredient table;
	private final Ingredient bookshelf;
	/**
	 * Built on first use by placementInfo() and reused afterwards.
	 */
	private PlacementInfo placementInfo;

	public BookshelfUpgradeRecipe( Ingredient table, Ingredient bookshelf ) {
		this.table = table;
		this.bookshelf = bookshelf;
	}

	@Override
	public boolean matches( CraftingInput input, Level level ) {
		ItemStack found = findTable( input );
		int added = countBookshelves( input );
		// Example: a table already holding 3 with 2 shelves added gives 5, which matches only if
		// MAX_BOOKSHELVES is at least 5.
		return !found.isEmpty()
			&& added > 0
			&& PortableEnchantingTable.bookshelves( found ) + added <= PortableEnchantingTable.MAX_BOOKSHELVES;
	}

	@Override
	public ItemStack assemble( CraftingInput input ) {
		ItemStack found = findTable( input );
		if ( found.isEmpty() ) {
			return ItemStack.EMPTY;
		}
		// The result is a fresh single item copied from the grid stack, so the input stack itself
		// is not changed.
		ItemStack result = found.copyWithCount( 1 );
		PortableEnchantingTable.setBookshelves(
			result,
			PortableEnchantingTable.bookshelves( found ) + countBookshelves( input ) );
		return result;
	}

	private ItemStack findTable( CraftingInput input ) {
		ItemStack found = ItemStack.EMPTY;
		for ( ItemStack stack : input.items() ) {
			// The bookshelf test runs first, so a stack matching both ingredients always counts as
			// a bookshelf, never as the table.
			if ( stack.isEmpty() || bookshelf.test( stack ) ) {
				continue;
			}
			if ( table.test( stack ) && found.isEmpty() ) {
				found = stack;
			} else {
				// Returns EMPTY on a second table or any foreign item. For [table, shelf, stick]
				// or [table, table], matches() then fails.
				return ItemStack.EMPTY;
			}
		}
		return found;
	}

	private int countBookshelves( CraftingInput input ) {
		int count = 0;
		for ( ItemStack stack : input.items() ) {
			// Counts occupied slots, one per slot, so a slot holding several bookshelves adds only
			// one.
			if ( !stack.isEmpty() && bookshelf.test( stack ) ) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Not special, so the recipe appears in the recipe book, and showNotification gives it an
	 * unlock toast.
	 */
	@Override
	public boolean isSpecial() {
		return false;
	}

	@Override
	public boolean showNotification() {
		return true;
	}

	@Override
	public CraftingBookCategory category() {
		return CraftingBookCategory.EQUIPMENT;
	}

	@Override
	public PlacementInfo placementInfo() {
		// Created lazily from the two ingredients and cached in the field on first call.
		if ( placementInfo == null ) {
			placementInfo = PlacementInfo.create( List.of( table, bookshelf ) );
		}
		return placementInfo;
	}

	@Override
	public List<RecipeDisplay> display() {
		// Shows the table and a bookshelf as inputs, the table as output, and the crafting table
		// as the station.
		return List.of( new ShapelessCraftingRecipeDisplay(
			List.of( table.display(), bookshelf.display() ),
			table.display(),
			new SlotDisplay.ItemSlotDisplay( Items.CRAFTING_TABLE ) ) );
	}

	@Override
	public RecipeSerializer<BookshelfUpgradeRecipe> getSerializer() {
		return SERIALIZER;
	}
}
