// Stand-in for the host (the game).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKeySet;

public final class LootContextParamSets {
    public static final ContextKeySet CONTAINER_PROCESS = new ContextKeySet("container_process");

    private LootContextParamSets() {}
}
