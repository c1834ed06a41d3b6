// Stand-in for the host (the game).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> BOOKSHELF_BOOKS = TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("bookshelf_books"));

    private ItemTags() {}
}
