// Stand-in for the host (the game): whether beds let players sleep in a place.
package net.minecraft.world.attribute;

import net.minecraft.world.level.Level;

public record BedRule(boolean sleepAllowed) {
    public static final BedRule CAN_SLEEP = new BedRule(true);
    public static final BedRule CANNOT_SLEEP = new BedRule(false);

    public boolean canSleep(Level level) { return sleepAllowed; }
}
