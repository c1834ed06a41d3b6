package bramelix.pocketworkshop.logic;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

/**
 * Builds a CONTAINER_PROCESS loot context for a block's default state, with a fresh block entity at
 * the origin and the given container as the CONTAINER parameter.
 */
public final class ProcessContext {

    private ProcessContext() {
    }

    public static LootContext of(ServerLevel level, Block machine, Container items) {
        BlockState state = machine.defaultBlockState();
        // A detached block entity, only used as a loot parameter.
        BlockEntity entity = ((EntityBlock) machine).newBlockEntity(BlockPos.ZERO, state);
        LootParams params = new LootParams.Builder(level)
                .withParameter(LootContextParams.BLOCK_STATE, state)
                .withParameter(LootContextParams.BLOCK_ENTITY, entity)
                .withParameter(LootContextParams.ORIGIN, Vec3.ZERO)
                .withParameter(LootContextParams.CONTAINER, items)
                .create(LootContextParamSets.CONTAINER_PROCESS);
        // No named random sequence is given.
        return new LootContext.Builder(params).create(Optional.empty());
    }
}
