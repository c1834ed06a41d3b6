// Stand-in for the host (the game): a value the environment gives each place.
package net.minecraft.world.attribute;

public record EnvironmentAttribute<T>(String name, T defaultValue) {
}
