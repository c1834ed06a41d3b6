// Stand-in for the host (the game): a kind of block entity and the blocks it belongs to.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST =
            new BlockEntityType<>((pos, state) -> new ChestBlockEntity(BlockEntityType.CHEST, pos, state), Set.of(Blocks.CHEST));
    /**
     * Barrels get a ChestBlockEntity here, where the game uses a BarrelBlockEntity. The furnace,
     * blast furnace, smoker and brewing stand types below create a plain BlockEntity with no
     * inventory, unlike their own block entities in the game.
     */
    public static final BlockEntityType<ChestBlockEntity> BARREL =
            new BlockEntityType<>((pos, state) -> new ChestBlockEntity(BlockEntityType.BARREL, pos, state), Set.of(Blocks.BARREL));
    public static final BlockEntityType<BlockEntity> FURNACE = plain(Blocks.FURNACE);
    public static final BlockEntityType<BlockEntity> BLAST_FURNACE = plain(Blocks.BLAST_FURNACE);
    public static final BlockEntityType<BlockEntity> SMOKER = plain(Blocks.SMOKER);
    public static final BlockEntityType<BlockEntity> BREWING_STAND = plain(Blocks.BREWING_STAND);

    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    private static BlockEntityType<BlockEntity> plain(Block block) {
        BlockEntityType<BlockEntity>[] self = new BlockEntityType[1];
        self[0] = new BlockEntityType<>((pos, state) -> new BlockEntity(self[0], pos, state), Set.of(block));
        return self[0];
    }

    public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }

    public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
