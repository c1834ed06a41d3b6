// Stand-in for the host (the game).
package net.minecraft.world.item;

public enum ItemDisplayContext { GUI, FIXED, GROUND }
