// Stand-in for the host (the game): a typed data component of item stacks.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
    @Override
    public String toString() { return name; }
}
