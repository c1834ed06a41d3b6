// Stand-in for the host (the game).
package net.minecraft.world.level.block.state.properties;

public enum ChestType { SINGLE, LEFT, RIGHT }
