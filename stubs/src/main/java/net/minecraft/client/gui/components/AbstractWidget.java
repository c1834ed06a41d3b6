// Stand-in for the host (the game's client): a widget with a place and a label.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * Records a text line with its label, position and inactive flag in graphics.drawn when rendering,
 * instead of drawing anything.
 */
public abstract class AbstractWidget {
    protected int x, y, width, height;
    private Component message;
    public boolean active = true;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    public abstract void onPress();

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        graphics.drawn.add("widget '" + message + "' at " + x + "," + y + (active ? "" : " (inactive)"));
    }
}
