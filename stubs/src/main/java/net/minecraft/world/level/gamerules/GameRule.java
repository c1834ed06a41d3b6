// Stand-in for the host (the game): a named rule with its default.
package net.minecraft.world.level.gamerules;

public record GameRule<T>(String name, T defaultValue) {
}
