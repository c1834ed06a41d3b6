// Stand-in for the host (the game).
package net.minecraft.world.clock;

public final class ClockTimeMarkers {
    public static final ClockTimeMarker WAKE_UP_FROM_SLEEP = new ClockTimeMarker(0);

    private ClockTimeMarkers() {}
}
