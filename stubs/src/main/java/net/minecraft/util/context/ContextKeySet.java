// Stand-in for the host (the game).
package net.minecraft.util.context;

public record ContextKeySet(String name) {
}
