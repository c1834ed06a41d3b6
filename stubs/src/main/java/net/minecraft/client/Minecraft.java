// Stand-in for the host (the game's client): the one client of the example host.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public LocalPlayer player;
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    public ClientPacketListener connection;
    public boolean shiftDown;

    public static Minecraft getInstance() { return INSTANCE; }

    public ClientPacketListener getConnection() { return connection; }

    public boolean hasShiftDown() { return shiftDown; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Uses a fixed 427 by 240 size, where the game passes the window's scaled GUI size.
        if (screen != null) screen.init(this, 427, 240);
    }
}
