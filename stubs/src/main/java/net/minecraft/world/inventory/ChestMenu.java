// Stand-in for the host (the game): rows of nine container slots above the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    /**
     * Unlike the game's chest menu, this one never calls the container's startOpen or stopOpen.
     */
    public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        super(type, containerId);
        this.container = container;
        this.containerRows = rows;
        for (int row = 0; row < rows; row++)
            for (int column = 0; column < 9; column++)
                addSlot(new Slot(container, column + row * 9, 8 + column * 18, 18 + row * 18));
        addStandardInventorySlots(inventory, 8, 31 + rows * 18);
    }

    public Container getContainer() { return container; }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        int own = containerRows * 9;
        return quickMove(player, index, stack -> index < own
                ? moveItemStackTo(stack, own, slots.size(), true) : moveItemStackTo(stack, 0, own, false));
    }

    @Override
    public boolean stillValid(Player player) { return container.stillValid(player); }
}
