// Stand-in for the host (the game): an item that places its block on the clicked face.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        // Only air is replaced here; the game also replaces replaceable blocks, checks collisions
        // and plays the place sound.
        if (!context.getLevel().getBlockState(place.getClickedPos()).isAir()) return InteractionResult.FAIL;
        BlockState state = block.getStateForPlacement(place);
        if (state == null) return InteractionResult.FAIL;
        context.getLevel().setBlock(place.getClickedPos(), state, Block.UPDATE_CLIENTS);
        if (context.getPlayer() == null || !context.getPlayer().isCreative()) context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
