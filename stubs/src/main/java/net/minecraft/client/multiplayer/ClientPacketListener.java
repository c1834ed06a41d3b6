// Stand-in for the host (the game's client): sends chat commands to the integrated server.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final ServerPlayer server;

    public ClientPacketListener(ServerPlayer server) { this.server = server; }

    public void sendCommand(String command) {
        try {
            // Runs the command directly here; the game sends a packet instead.
            server.level().getServer().getCommands().getDispatcher().execute(command, new CommandSourceStack(server));
        } catch (CommandSyntaxException e) {
            server.sendSystemMessage(Component.literal(e.getMessage()), false);
        }
    }
}
