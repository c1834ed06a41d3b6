// Stand-in for the host (the game).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipePropertySet;

public class SmokerMenu extends AbstractFurnaceMenu {
    public SmokerMenu(int containerId, Inventory inventory, Container container, ContainerData data) {
        super(MenuType.SMOKER, RecipePropertySet.SMOKER_INPUT, containerId, inventory, container, data);
    }

    /**
     * Always true here; in the game the furnace menu asks its container whether the player may
     * still use it.
     */
    public boolean stillValid(Player player) { return true; }
}
