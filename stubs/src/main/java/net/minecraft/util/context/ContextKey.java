// Stand-in for the host (the game).
package net.minecraft.util.context;

public record ContextKey<T>(String name) {
}
