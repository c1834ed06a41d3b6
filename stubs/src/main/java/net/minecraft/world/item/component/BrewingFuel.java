// Stand-in for the host (the game): a brewing fuel's uses and speed.
package net.minecraft.world.item.component;

import net.minecraft.world.level.storage.loot.providers.number.floats.ResolvableFloat;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

public record BrewingFuel(ResolvableInt uses, ResolvableFloat speedMultiplier) {
}
