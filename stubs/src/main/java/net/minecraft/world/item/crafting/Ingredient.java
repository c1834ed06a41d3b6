// Stand-in for the host (the game): the items that may fill a recipe slot (written as an item id).
package net.minecraft.world.item.crafting;

import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    /**
     * Reads and writes one item id, and encoding keeps only the first item, unlike the game, whose
     * ingredients can also be written as tags or item lists.
     */
    public static final Codec<Ingredient> CODEC = Codec.STRING.xmap(id -> {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        if (item == null) throw new IllegalArgumentException("Unknown item " + id);
        return of(item);
    }, ingredient -> String.valueOf(ingredient.items.get(0)));
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new StreamCodec<>() { };

    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = items; }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(java.util.Arrays.stream(items).map(ItemLike::asItem).toList());
    }

    public List<Item> items() { return items; }

    public boolean test(ItemStack stack) { return items.contains(stack.getItem()); }

    public SlotDisplay display() { return new SlotDisplay.ItemSlotDisplay(items.get(0)); }
}
