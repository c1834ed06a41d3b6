// Stand-in for the host (the game): only the vanilla items that the jobs need.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.component.BrewingFuel;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.providers.number.floats.ResolvableFloat;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

public final class Items {
    public static final Item AIR = item("air", new Item.Properties());
    public static final Item COAL = item("coal", new Item.Properties().component(DataComponents.COOKING_FUEL,
            new CookingFuel(ResolvableInt.constant(1600), ResolvableFloat.constant(1F))));
    public static final Item RAW_IRON = item("raw_iron", new Item.Properties());
    public static final Item IRON_INGOT = item("iron_ingot", new Item.Properties());
    public static final Item BEEF = item("beef", new Item.Properties());
    public static final Item COOKED_BEEF = item("cooked_beef", new Item.Properties());
    public static final Item BLAZE_POWDER = item("blaze_powder", new Item.Properties().component(DataComponents.BREWING_FUEL,
            new BrewingFuel(ResolvableInt.constant(20), ResolvableFloat.constant(1F))));
    /**
     * Plain items here; in the game both are the one potion item, told apart by its potion
     * contents component.
     */
    public static final Item WATER_BOTTLE = item("water_bottle", new Item.Properties().stacksTo(1));
    public static final Item NETHER_WART = item("nether_wart", new Item.Properties());
    public static final Item AWKWARD_POTION = item("awkward_potion", new Item.Properties().stacksTo(1));
    /**
     * Both songs last only seconds here with comparator output 1; in the game they last minutes
     * and cat gives 2.
     */
    public static final Item MUSIC_DISC_13 = disc("music_disc_13", SoundEvents.MUSIC_DISC_13, "13", 5);
    public static final Item MUSIC_DISC_CAT = disc("music_disc_cat", SoundEvents.MUSIC_DISC_CAT, "cat", 8);
    public static final Item BOOK = item("book", new Item.Properties().enchantable(1));
    public static final Item DIAMOND_SWORD = item("diamond_sword", new Item.Properties().durability(1561).enchantable(10));
    public static final Item CRAFTING_TABLE = item("crafting_table", new Item.Properties());
    public static final Item BUCKET = item("bucket", new Item.Properties().stacksTo(16));
    public static final Item WATER_BUCKET = item("water_bucket", new Item.Properties().stacksTo(1).craftRemainder(BUCKET));
    public static final Item WET_SPONGE = item("wet_sponge", new Item.Properties());
    public static final Item BOOKSHELF = block(Blocks.BOOKSHELF);
    public static final Item CHEST = block(Blocks.CHEST);
    public static final Item BARREL = block(Blocks.BARREL);
    public static final Item COMPOSTER = block(Blocks.COMPOSTER);

    static {
        // Only the book is in this tag here; the game's tag also holds enchanted, written,
        // writable and knowledge books.
        BuiltInRegistries.ITEM.bindTag(ItemTags.BOOKSHELF_BOOKS, BOOK);
    }

    private Items() {}

    private static ResourceKey<Item> key(String name) {
        return ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
    }

    private static Item item(String name, Item.Properties properties) {
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), new Item(properties.setId(key(name))));
    }

    private static Item block(Block block) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        return BuiltInRegistries.ITEM.register(id, new BlockItem(block, new Item.Properties().setId(key(id.getPath()))));
    }

    private static Item disc(String name, SoundEvent sound, String title, float seconds) {
        JukeboxSong song = new JukeboxSong(Holder.direct(sound), Component.literal(title), seconds, 1);
        return item(name, new Item.Properties().stacksTo(1)
                .component(DataComponents.JUKEBOX_PLAYABLE, new JukeboxPlayable(Holder.direct(song))));
    }

    public static List<Item> all() { return BuiltInRegistries.ITEM.values(); }
}
