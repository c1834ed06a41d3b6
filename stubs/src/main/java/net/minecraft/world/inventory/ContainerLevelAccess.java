// Stand-in for the host (the game): the level and position a menu works at.
package net.minecraft.world.inventory;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess NULL = action -> { };

    void execute(BiConsumer<Level, BlockPos> action);

    /** The function's answer at the level and position, or the fallback where there is none. */
    default <T> T evaluate(BiFunction<Level, BlockPos, T> function, T fallback) {
        Object[] answer = {fallback};
        execute((level, pos) -> answer[0] = function.apply(level, pos));
        @SuppressWarnings("unchecked") T result = (T) answer[0];
        return result;
    }

    static ContainerLevelAccess create(Level level, BlockPos pos) { return action -> action.accept(level, pos); }
}
