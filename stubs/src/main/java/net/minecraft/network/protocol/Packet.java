// Stand-in for the host (the game): a packet, recorded by the host instead of being sent.
package net.minecraft.network.protocol;

public interface Packet {
}
