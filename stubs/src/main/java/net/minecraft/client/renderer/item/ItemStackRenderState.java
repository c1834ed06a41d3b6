// Stand-in for the host (the game's client): an item ready to be drawn.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    ItemStack item = ItemStack.EMPTY;

    public boolean isEmpty() { return item.isEmpty(); }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector) {
        collector.submitted.add("item " + item.getItem() + " at " + poseStack);
    }

    @Override
    public String toString() { return item.isEmpty() ? "empty" : item.getItem().toString(); }
}
