// Stand-in for the host (the game).
package net.minecraft.world.level;

public interface LevelAccessor {
}
