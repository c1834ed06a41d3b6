/*
 * Draws the portable jukebox screen and sends its four control buttons to the server. init places
 * the buttons in one row, and each click sends the menu's containerId with a fixed button id
 * through the game mode. Each background pass draws the texture, outlines the current disc slot,
 * and reloads labels and enabled flags from the menu's getters, so the buttons follow the menu
 * every frame with no state of their own.
 */
package bramelix.pocketworkshop.client;

import bramelix.pocketworkshop.Constants;
import bramelix.pocketworkshop.menu.JukeboxMenu;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Schermata del jukebox portatile: evidenzia il disco corrente e offre i controlli
 * play/stop, successivo, ripeti e casuale.
 */
public class JukeboxScreen extends AbstractContainerScreen<JukeboxMenu> {

    private static final Identifier BACKGROUND = Constants.id("textures/gui/jukebox.png");

    private static final Component PLAY = Component.translatable("gui.pocketworkshop.jukebox.play");
    private static final Component STOP = Component.translatable("gui.pocketworkshop.jukebox.stop");
    private static final Component NEXT = Component.translatable("gui.pocketworkshop.jukebox.next");
    private static final Component LOOP = Component.translatable("gui.pocketworkshop.jukebox.loop");
    private static final Component SHUFFLE = Component.translatable("gui.pocketworkshop.jukebox.shuffle");

    private Button play;
    private Button next;
    private Button loop;
    private Button shuffle;

    public JukeboxScreen(JukeboxMenu menu, Inventory inventory, Component title) {
        // 176 by 166 are the panel width and height in pixels, the same region blitted in
        // extractBackground.
        super(menu, inventory, title, 176, 166);
    }

    @Override
    protected void init() {
        super.init();
        // Buttons sit 46 pixels below the panel top; the x offsets and widths (8+38, 49+34, 86+34,
        // 123+45) leave 3-pixel gaps and end at x 168.
        int y = this.topPos + 46;
        // The ids travel to the server as button ids along with the menu's containerId.
        this.play = button(PLAY, JukeboxMenu.BUTTON_PLAY, this.leftPos + 8, y, 38);
        this.next = button(NEXT, JukeboxMenu.BUTTON_NEXT, this.leftPos + 49, y, 34);
        this.loop = button(LOOP, JukeboxMenu.BUTTON_LOOP, this.leftPos + 86, y, 34);
        this.shuffle = button(SHUFFLE, JukeboxMenu.BUTTON_SHUFFLE, this.leftPos + 123, y, 45);
    }

    /**
     * Registers the widget so it is drawn and receives clicks, and returns it so extractBackground
     * can change its label and active flag; height is fixed at 20.
     */
    private Button button(Component label, int id, int x, int y, int width) {
        return addRenderableWidget(Button.builder(label, b -> {
            // With no game mode the click does nothing.
            if (minecraft.gameMode != null) {
                minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id);
            }
        }).bounds(x, y, width, 20).build());
    }

    /** Etichetta di un toggle: verde quando il controllo è attivo. */
    private static Component state(Component label, boolean on) {
        // Copying first keeps the shared static label from being recolored for every later frame.
        return on ? label.copy().withStyle(ChatFormatting.GREEN) : label;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos,
                0, 0, this.imageWidth, this.imageHeight, 256, 256);

        // Evidenzia il disco corrente nella griglia.
        int current = menu.currentSlot();
        // Values outside 0 to SLOTS-1, such as a negative slot, draw no highlight.
        if (current >= 0 && current < JukeboxMenu.SLOTS) {
            // Slots are 18 pixels apart starting 7 pixels in, so slot 2 spans leftPos+43 to
            // leftPos+61.
            int x = this.leftPos + 7 + current * 18;
            int y = this.topPos + 21;
            // A green square with a grey square one pixel smaller on each side drawn over it
            // leaves a one-pixel green border.
            graphics.fill(x, y, x + 18, y + 18, 0xFF55FF55);
            graphics.fill(x + 1, y + 1, x + 17, y + 17, 0xFF8B8B8B);
        }

        // Without a disc, play and next are disabled while loop and shuffle stay usable.
        boolean hasDisc = menu.hasDisc();
        this.play.setMessage(menu.isPlaying() ? STOP : PLAY);
        this.play.active = hasDisc;
        this.next.active = hasDisc;
        this.loop.setMessage(state(LOOP, menu.isLoop()));
        this.shuffle.setMessage(state(SHUFFLE, menu.isShuffle()));
    }
}
