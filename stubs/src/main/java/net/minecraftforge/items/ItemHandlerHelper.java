// Stand-in for the host (Forge): inserts into matching stacks first, then into empty slots.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {}

    /**
     * Unlike Forge, an unstackable stack takes the same two passes rather than trying every slot
     * in order.
     */
    public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
        if (handler == null || stack.isEmpty()) return stack;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int slot = 0; slot < handler.getSlots() && !stack.isEmpty(); slot++) {
                ItemStack in = handler.getStackInSlot(slot);
                if (pass == 0 ? ItemStack.isSameItemSameComponents(in, stack) : in.isEmpty()) {
                    stack = handler.insertItem(slot, stack, simulate);
                }
            }
        }
        return stack;
    }
}
