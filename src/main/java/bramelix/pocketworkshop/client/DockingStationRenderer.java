/*
 * Draws whatever tool a docking station block entity holds. Rendering happens in two steps:
 * extractRenderState copies the station's facing from its block state and resolves the docked
 * stack into the render state's item model, then submit reads only that state and draws the model
 * above the block. The renderer keeps no per-block data of its own; the render state object
 * carries everything between the two steps.
 */
package bramelix.pocketworkshop.client;

import bramelix.pocketworkshop.block.DockingStationBlock;
import bramelix.pocketworkshop.block.DockingStationBlockEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.item.ItemDisplayContext;

/** Draws the docked tool on top of the docking station. */
public class DockingStationRenderer implements BlockEntityRenderer<DockingStationBlockEntity, DockingStationRenderState> {

    /**
     * Taken from the provider context once and reused for every station.
     */
    private final ItemModelResolver itemModelResolver;

    public DockingStationRenderer(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public DockingStationRenderState createRenderState() {
        return new DockingStationRenderState();
    }

    @Override
    public void extractRenderState(DockingStationBlockEntity dock, DockingStationRenderState state, float partialTick) {
        BlockEntityRenderer.super.extractRenderState(dock, state, partialTick);
        state.facing = dock.getBlockState().getValue(DockingStationBlock.FACING);
        // Resolves the docked stack in the fixed display context with seed 0; submit skips drawing
        // when the resolved state is empty.
        itemModelResolver.updateForTopItem(state.tool, dock.tool(), ItemDisplayContext.FIXED, dock.getLevel(), 0);
    }

    @Override
    public void submit(DockingStationRenderState state, PoseStack poseStack, SubmitNodeCollector collector) {
        if (state.tool.isEmpty()) {
            return;
        }
        // The tool floats over the middle of the block's top face, turned the way the station faces.
        poseStack.pushPose();
        // Centre of the block in x and z, a quarter block above its top face.
        poseStack.translate(0.5F, 1.25F, 0.5F);
        // The facing's yaw is negated before turning about the up axis; for a north-facing station
        // toYRot gives 180, so the model turns by -180 degrees.
        poseStack.mulPose(Axis.YP.rotationDegrees(-state.facing.toYRot()));
        state.tool.submit(poseStack, collector);
        // Popping restores the shared pose stack for whatever is drawn next.
        poseStack.popPose();
    }
}
