// Stand-in for the host (Forge): draws over an item in a slot; true when it changed render state.
package net.minecraftforge.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface IItemDecorator {
    boolean render(GuiGraphicsExtractor graphics, Font font, ItemStack stack, int x, int y);
}
