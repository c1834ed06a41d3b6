// Stand-in for the host (the game).
package net.minecraft.sounds;

public enum SoundSource { MASTER, RECORDS, BLOCKS, PLAYERS }
