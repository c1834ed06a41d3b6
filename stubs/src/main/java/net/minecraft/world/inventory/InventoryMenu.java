// Stand-in for the host (the game): the menu a player has open when no other is.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(null, 0);
        addStandardInventorySlots(inventory, 8, 84);
    }

    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }

    public boolean stillValid(Player player) { return true; }
}
