/*
 * Builds a block entity of type T from its position and block state.
 */
package bramelix.pocketworkshop.platform;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockEntityFactory<T extends BlockEntity> {

    T create(BlockPos pos, BlockState state);
}
