// Stand-in for the host (the game): the network buffer; nothing is sent over a network here.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}
