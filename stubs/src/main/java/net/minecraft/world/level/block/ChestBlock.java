// Stand-in for the host (the game): a chest that joins a chest beside it facing the same way.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class ChestBlock extends BaseEntityBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<ChestType> TYPE = new EnumProperty<>("type");

    public ChestBlock(Properties properties) {
        super(properties, () -> BlockEntityType.CHEST);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(TYPE, ChestType.SINGLE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, TYPE);
    }

    /** The direction from a joined half to the other half. */
    public static Direction getConnectedDirection(BlockState state) {
        Direction facing = state.getValue(FACING);
        return state.getValue(TYPE) == ChestType.LEFT ? facing.getClockWise() : facing.getCounterClockWise();
    }

    /**
     * Joins a new single chest with a matching single neighbour after it is placed and never
     * splits a joined pair. The game instead picks the chest type when the block is placed and
     * updates it as neighbours change.
     */
    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState) {
        if (oldState.getBlock() == this || state.getValue(TYPE) != ChestType.SINGLE) return;
        Direction facing = state.getValue(FACING);
        for (ChestType type : new ChestType[] {ChestType.LEFT, ChestType.RIGHT}) {
            BlockState joined = state.setValue(TYPE, type);
            BlockPos other = pos.relative(getConnectedDirection(joined));
            BlockState otherState = level.getBlockState(other);
            if (otherState.getBlock() == this && otherState.getValue(TYPE) == ChestType.SINGLE
                    && otherState.getValue(FACING) == facing) {
                level.setBlock(pos, joined, UPDATE_CLIENTS);
                level.setBlock(other, otherState.setValue(TYPE, type == ChestType.LEFT ? ChestType.RIGHT : ChestType.LEFT), UPDATE_CLIENTS);
                return;
            }
        }
    }

    /**
     * ignoreBlocked is ignored here. The game returns null for a chest whose lid is blocked unless
     * ignoreBlocked is true.
     */
    public static Container getContainer(ChestBlock block, BlockState state, Level level, BlockPos pos, boolean ignoreBlocked) {
        if (!(level.getBlockEntity(pos) instanceof Container own)) return null;
        if (state.getValue(TYPE) == ChestType.SINGLE) return own;
        if (!(level.getBlockEntity(pos.relative(getConnectedDirection(state))) instanceof Container other)) return own;
        return state.getValue(TYPE) == ChestType.RIGHT ? new CompoundContainer(own, other) : new CompoundContainer(other, own);
    }
}
