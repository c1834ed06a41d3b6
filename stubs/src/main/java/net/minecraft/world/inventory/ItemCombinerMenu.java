// Stand-in for the host (the game): input slots, one result slot and the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final ContainerLevelAccess access;
    protected final Container inputSlots;
    protected final SimpleContainer resultSlots = new SimpleContainer(1);
    private final int inputs;
    private final Block block;

    protected ItemCombinerMenu(MenuType<?> type, int containerId, Inventory inventory, ContainerLevelAccess access, int inputs, Block block) {
        super(type, containerId);
        this.access = access;
        this.inputs = inputs;
        this.block = block;
        this.inputSlots = new SimpleContainer(inputs) {
            public void setChanged() { slotsChanged(this); }
        };
        for (int i = 0; i < inputs; i++) addSlot(new Slot(inputSlots, i, 27 + i * 49, 47));
        addSlot(new Slot(resultSlots, 0, 134, 47) {
            public boolean mayPlace(ItemStack stack) { return false; }

            public void onTake(Player player, ItemStack taken) { ItemCombinerMenu.this.onTake(player, taken); }
        });
        addStandardInventorySlots(inventory, 8, 84);
    }

    /**
     * Does nothing here, so the result slot is never filled; in the game this method is abstract
     * and each menu builds its result from its inputs.
     */
    protected void createResult() {
    }

    protected void onTake(Player player, ItemStack taken) {
        for (int i = 0; i < inputs; i++) inputSlots.removeItem(i, 1);
    }

    @Override
    public void slotsChanged(Container container) {
        if (container == inputSlots) createResult();
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        int own = inputs + 1;
        ItemStack moved = quickMove(player, index, stack -> index < own
                ? moveItemStackTo(stack, own, slots.size(), true) : moveItemStackTo(stack, 0, inputs, false));
        return index == inputs ? ItemStack.EMPTY : moved;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        clearContainer(player, inputSlots);
    }

    public boolean stillValid(Player player) { return stillValid(access, player, block); }
}
