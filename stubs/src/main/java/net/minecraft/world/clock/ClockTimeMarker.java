// Stand-in for the host (the game): a named point on a clock's day, as a tick within the day.
package net.minecraft.world.clock;

public record ClockTimeMarker(long timeOfDay) {
}
