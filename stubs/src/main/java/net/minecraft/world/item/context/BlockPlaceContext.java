// Stand-in for the host (the game): placing a block against the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(),
                new net.minecraft.world.phys.BlockHitResult(null, context.getClickedFace(), context.getClickedPos()));
    }

    @Override
    public BlockPos getClickedPos() { return super.getClickedPos().relative(getClickedFace()); }
}
