// Stand-in for the host (the game).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKey;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Defines only four keys, far fewer than the game defines.
 */
public final class LootContextParams {
    public static final ContextKey<BlockState> BLOCK_STATE = new ContextKey<>("block_state");
    public static final ContextKey<BlockEntity> BLOCK_ENTITY = new ContextKey<>("block_entity");
    public static final ContextKey<Vec3> ORIGIN = new ContextKey<>("origin");
    public static final ContextKey<Container> CONTAINER = new ContextKey<>("container");

    private LootContextParams() {}
}
