// Stand-in for the host (the game): renames the item in the first slot.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class AnvilMenu extends ItemCombinerMenu {
    private String itemName;

    public AnvilMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.ANVIL, containerId, inventory, access, 2, Blocks.ANVIL);
    }

    public boolean setItemName(String name) {
        itemName = name;
        createResult();
        return true;
    }

    /** As the game's anvil does, the whole first input is used up. */
    @Override
    protected void onTake(Player player, ItemStack taken) {
        inputSlots.setItem(0, ItemStack.EMPTY);
    }

    /**
     * Renaming costs no levels here and the second input is ignored; the game's anvil charges
     * experience and can combine both inputs.
     */
    @Override
    protected void createResult() {
        ItemStack input = inputSlots.getItem(0);
        if (input.isEmpty() || itemName == null || itemName.isBlank() || itemName.equals(input.getHoverName().getString())) {
            resultSlots.setItem(0, ItemStack.EMPTY);
            return;
        }
        ItemStack result = input.copy();
        result.set(DataComponents.CUSTOM_NAME, Component.literal(itemName));
        resultSlots.setItem(0, result);
    }
}
