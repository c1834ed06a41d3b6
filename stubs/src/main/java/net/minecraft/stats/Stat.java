// Stand-in for the host (the game): one statistic of a type.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
