// Stand-in for the host (the game): banner, dye and pattern slots (no patterns here).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.Blocks;

public class LoomMenu extends ItemCombinerMenu {
    public LoomMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.LOOM, containerId, inventory, access, 3, Blocks.LOOM);
    }
}
