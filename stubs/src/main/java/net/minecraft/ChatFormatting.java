// Stand-in for the host (the game): text colours.
package net.minecraft;

public enum ChatFormatting { GRAY, GREEN, LIGHT_PURPLE, RED, YELLOW }
