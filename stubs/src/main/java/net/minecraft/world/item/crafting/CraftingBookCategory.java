// Stand-in for the host (the game).
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory { BUILDING, REDSTONE, EQUIPMENT, MISC }
