// Stand-in for the host (Forge): an item handler over a Container.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * Unlike Forge's InvWrapper, this stub implements only IItemHandler, without
 * IItemHandlerModifiable's setStackInSlot or a getInv accessor.
 */
public class InvWrapper implements IItemHandler {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    public int getSlots() { return inv.getContainerSize(); }

    public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !inv.canPlaceItem(slot, stack)) return stack;
        ItemStack current = inv.getItem(slot);
        if (!current.isEmpty() && !ItemStack.isSameItemSameComponents(current, stack)) return stack;
        int limit = Math.min(inv.getMaxStackSize(stack), stack.getMaxStackSize());
        int moved = Math.min(limit - current.getCount(), stack.getCount());
        if (moved <= 0) return stack;
        if (!simulate) {
            inv.setItem(slot, stack.copyWithCount(current.getCount() + moved));
            inv.setChanged();
        }
        return stack.copyWithCount(stack.getCount() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack current = inv.getItem(slot);
        if (current.isEmpty() || amount <= 0) return ItemStack.EMPTY;
        if (simulate) return current.copyWithCount(Math.min(amount, current.getCount()));
        ItemStack taken = inv.removeItem(slot, amount);
        inv.setChanged();
        return taken;
    }

    public int getSlotLimit(int slot) { return inv.getMaxStackSize(); }

    public boolean isItemValid(int slot, ItemStack stack) { return inv.canPlaceItem(slot, stack); }
}
