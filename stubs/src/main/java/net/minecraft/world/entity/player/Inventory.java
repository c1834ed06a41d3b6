// Stand-in for the host (the game): 36 main slots (0-8 the hotbar), 4 armour, 1 offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 40;
    public final Player player;
    private final NonNullList<ItemStack> items = NonNullList.withSize(41, ItemStack.EMPTY);
    private int selected;

    public Inventory(Player player) { this.player = player; }

    public int getSelectedSlot() { return selected; }

    public void setSelectedSlot(int slot) { selected = slot; }

    public ItemStack getSelectedItem() { return getItem(selected); }

    /** Puts the stack into the first free main slot; false when none is free. */
    public boolean add(ItemStack stack) {
        // Never merges into matching stacks, unlike the game, which tops up stacks of the same
        // item before taking a free slot.
        for (int i = 0; i < 36; i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack);
                return true;
            }
        }
        return false;
    }

    public int getContainerSize() { return items.size(); }

    public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }

    public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }

    public ItemStack removeItem(int slot, int count) { return ContainerHelper.removeItem(items, slot, count); }

    public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(items, slot); }

    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

    public void setChanged() {
    }

    public boolean stillValid(Player player) { return true; }

    public void clearContent() {
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.EMPTY);
    }
}
