package bramelix.pocketworkshop.client;

import bramelix.pocketworkshop.Constants;
import bramelix.pocketworkshop.menu.TripleChestMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;

/**
 * Schermata della cassa tripla: sei righe visibili sopra l'inventario; la rotella sposta la
 * finestra sulle nove righe.
 */
public class TripleChestScreen extends AbstractContainerScreen<TripleChestMenu> {

    private static final Identifier BACKGROUND = Constants.id("textures/gui/triple_chest.png");

    public TripleChestScreen(TripleChestMenu menu, Inventory inventory, Component title) {
        // Six rows of 18 px over the 114 px of title, inventory and hotbar.
        super(menu, inventory, title, 176, 114 + TripleChestMenu.VISIBLE_ROWS * 18);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Scrolling up shows earlier rows. The new first row travels to the server as a button id.
        int target = Mth.clamp(menu.scroll() - (int) Math.signum(scrollY), 0, TripleChestMenu.MAX_SCROLL);
        if (target != menu.scroll() && minecraft.gameMode != null) {
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, target);
        }
        return true;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos,
                0, 0, this.imageWidth, this.imageHeight, 256, 256);
    }
}
