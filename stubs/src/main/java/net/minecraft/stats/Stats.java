// Stand-in for the host (the game).
package net.minecraft.stats;

import net.minecraft.resources.Identifier;

public final class Stats {
    public static final StatType<Identifier> CUSTOM = new StatType<>();
    /**
     * Only an id here, whereas the game also registers it as a custom stat.
     */
    public static final Identifier TIME_SINCE_REST = Identifier.withDefaultNamespace("time_since_rest");

    private Stats() {}
}
