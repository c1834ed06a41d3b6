// Stand-in for the host (the game): a container that fills from a loot table when first opened.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;

public interface RandomizableContainer extends Container {
    void unpackLootTable(Player player);
}
