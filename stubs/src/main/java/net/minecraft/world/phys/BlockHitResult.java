// Stand-in for the host (the game): where a block was clicked.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Vec3 location, Direction getDirection, BlockPos getBlockPos) {
}
