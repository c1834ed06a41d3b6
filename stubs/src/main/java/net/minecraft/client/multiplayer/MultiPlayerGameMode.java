// Stand-in for the host (the game's client): sends menu button clicks to the integrated server.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

public class MultiPlayerGameMode {
    private final ServerPlayer server;

    public MultiPlayerGameMode(ServerPlayer server) { this.server = server; }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        if (server.containerMenu.containerId == containerId && server.containerMenu.clickMenuButton(server, buttonId)) {
            server.containerMenu.broadcastChanges();
        }
    }
}
