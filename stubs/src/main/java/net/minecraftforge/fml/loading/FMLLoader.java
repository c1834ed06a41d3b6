// Stand-in for the host (Forge): one process plays server and client, as single-player does.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLLoader {
    private FMLLoader() {}

    public static Dist getDist() { return Dist.CLIENT; }
}
