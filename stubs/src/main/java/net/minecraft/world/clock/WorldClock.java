// Stand-in for the host (the game): a clock that a dimension's time follows.
package net.minecraft.world.clock;

public record WorldClock(String name) {
}
