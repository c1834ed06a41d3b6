// Stand-in for the host (the game): the items stored in a stack, compared by value.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) { this.items = items; }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        int last = items.size();
        while (last > 0 && items.get(last - 1).isEmpty()) last--;
        List<ItemStack> copies = new ArrayList<>();
        for (int i = 0; i < last; i++) copies.add(items.get(i).copy());
        return new ItemContainerContents(copies);
    }

    public void copyInto(NonNullList<ItemStack> target) {
        for (int i = 0; i < target.size(); i++) target.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemContainerContents other) || other.items.size() != items.size()) return false;
        for (int i = 0; i < items.size(); i++) if (!ItemStack.matches(items.get(i), other.items.get(i))) return false;
        return true;
    }

    /**
     * Hashes only the number of stored stacks, unlike the game, which hashes the stacks
     * themselves.
     */
    @Override
    public int hashCode() { return items.size(); }

    @Override
    public String toString() { return items.stream().filter(s -> !s.isEmpty()).toList().toString(); }
}
