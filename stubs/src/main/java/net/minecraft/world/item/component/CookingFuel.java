// Stand-in for the host (the game): a furnace fuel's burn time and speed.
package net.minecraft.world.item.component;

import net.minecraft.world.level.storage.loot.providers.number.floats.ResolvableFloat;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

public record CookingFuel(ResolvableInt burnTime, ResolvableFloat speedMultiplier) {
}
