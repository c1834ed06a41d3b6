// Stand-in for the host (the game): moves a clock forward to the next time of a marker.
package net.minecraft.world.clock;

import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class ServerClockManager {
    private final MinecraftServer server;

    public ServerClockManager(MinecraftServer server) { this.server = server; }

    public void moveToTimeMarker(Holder<WorldClock> clock, ClockTimeMarker marker) {
        ServerLevel level = server.overworld();
        long time = level.getDayTime();
        long next = time - Math.floorMod(time, 24000L) + marker.timeOfDay();
        level.setDayTime(next > time ? next : next + 24000L);
    }
}
