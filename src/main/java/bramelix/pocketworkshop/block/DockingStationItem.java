/*
 * Block item for the docking station that keeps its own translation key and hands it to the
 * portable tools' shared tooltip helper, so its text appears only while Shift is held.
 */
package bramelix.pocketworkshop.block;

import bramelix.pocketworkshop.item.PortableItem;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

/** The docking station's item; its tooltip text shows while Shift is held, as the tools' does. */
public class DockingStationItem extends BlockItem {

    /**
     * Set once in the constructor and read only when the tooltip is built.
     */
    private final String tooltipKey;

    public DockingStationItem(Block block, Item.Properties properties, String tooltipKey) {
        super(block, properties);
        this.tooltipKey = tooltipKey;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag flag) {
        // Delegating keeps the Shift check and gray style the same as the tools'; the stack,
        // context, display and flag are not consulted.
        PortableItem.appendTooltip(tooltipKey, tooltip);
    }
}
