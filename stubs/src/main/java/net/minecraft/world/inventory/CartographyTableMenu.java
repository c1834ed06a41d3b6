// Stand-in for the host (the game): map and paper slots (no maps here).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.Blocks;

public class CartographyTableMenu extends ItemCombinerMenu {
    public CartographyTableMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.CARTOGRAPHY_TABLE, containerId, inventory, access, 2, Blocks.CARTOGRAPHY_TABLE);
    }
}
