// Stand-in for the host (the game): a container over a list of stacks.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.withSize(size, ItemStack.EMPTY); }

    public NonNullList<ItemStack> getItems() { return items; }

    public int getContainerSize() { return items.size(); }

    public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }

    public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }

    public ItemStack removeItem(int slot, int count) {
        ItemStack removed = ContainerHelper.removeItem(items, slot, count);
        if (!removed.isEmpty()) setChanged();
        return removed;
    }

    public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(items, slot); }

    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        stack.limitSize(getMaxStackSize(stack));
        setChanged();
    }

    /** Puts the stack into matching stacks, then empty slots; returns what did not fit. */
    public ItemStack addItem(ItemStack stack) {
        ItemStack rest = stack.copy();
        for (int pass = 0; pass < 2 && !rest.isEmpty(); pass++) {
            for (int i = 0; i < items.size() && !rest.isEmpty(); i++) {
                ItemStack in = items.get(i);
                if (pass == 0 && !in.isEmpty() && ItemStack.isSameItemSameComponents(in, rest)) {
                    int moved = Math.min(rest.getCount(), getMaxStackSize(in) - in.getCount());
                    if (moved > 0) { in.grow(moved); rest.shrink(moved); setChanged(); }
                } else if (pass == 1 && in.isEmpty()) {
                    setItem(i, rest.split(getMaxStackSize(rest)));
                }
            }
        }
        return rest;
    }

    /**
     * Does nothing here; in the game it notifies the container's listeners.
     */
    public void setChanged() {
    }

    public boolean stillValid(Player player) { return true; }

    public void clearContent() {
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.EMPTY);
        setChanged();
    }
}
