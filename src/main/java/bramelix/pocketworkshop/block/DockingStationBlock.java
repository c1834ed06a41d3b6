package bramelix.pocketworkshop.block;

import bramelix.pocketworkshop.item.PortableItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The docking station block. Used with a portable tool it docks the tool and hands back what was
 * docked; used with an empty hand it hands the docked tool back.
 */
public class DockingStationBlock extends Block implements EntityBlock {

    /** The renderer reads it to turn the docked tool. */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    public DockingStationBlock(Block.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /** Placed facing the placing player's horizontal direction. */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DockingStationBlockEntity(pos, state);
    }

    @Override
    public InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(stack.getItem() instanceof PortableItem)
                || !(level.getBlockEntity(pos) instanceof DockingStationBlockEntity dock)) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        // Held and docked swap: the hand gets what was docked, empty the first time.
        if (!level.isClientSide()) {
            player.setItemInHand(hand, dock.replaceTool(stack.copy()));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hit) {
        // Only an empty hand takes the tool back, so nothing held is overwritten.
        if (!player.getMainHandItem().isEmpty()
                || !(level.getBlockEntity(pos) instanceof DockingStationBlockEntity dock) || dock.tool().isEmpty()) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide()) {
            player.setItemInHand(InteractionHand.MAIN_HAND, dock.replaceTool(ItemStack.EMPTY));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

    @Override
    public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos, Direction direction) {
        return level.getBlockEntity(pos) instanceof DockingStationBlockEntity dock ? dock.comparatorSignal() : 0;
    }
}
