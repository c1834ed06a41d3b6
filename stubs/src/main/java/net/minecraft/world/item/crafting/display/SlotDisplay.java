// Stand-in for the host (the game): what a recipe book shows in one slot.
package net.minecraft.world.item.crafting.display;

import net.minecraft.world.item.Item;

public interface SlotDisplay {
    record ItemSlotDisplay(Item item) implements SlotDisplay {
    }
}
