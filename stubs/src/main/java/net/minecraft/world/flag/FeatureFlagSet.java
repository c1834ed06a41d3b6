// Stand-in for the host (the game).
package net.minecraft.world.flag;

public record FeatureFlagSet(String name) {
}
