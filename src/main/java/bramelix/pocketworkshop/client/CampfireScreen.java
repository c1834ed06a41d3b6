package bramelix.pocketworkshop.client;

import bramelix.pocketworkshop.Constants;
import bramelix.pocketworkshop.menu.CampfireMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/** Schermata del fuoco da campo portatile: quattro corsie con il loro avanzamento e la fiamma. */
public class CampfireScreen extends AbstractContainerScreen<CampfireMenu> {

    private static final Identifier BACKGROUND = Constants.id("textures/gui/campfire.png");
    private static final Identifier FLAME = Identifier.withDefaultNamespace("textures/block/campfire_fire.png");
    private static final Identifier SOUL_FLAME = Identifier.withDefaultNamespace("textures/block/soul_campfire_fire.png");

    public CampfireScreen(CampfireMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos,
                0, 0, this.imageWidth, this.imageHeight, 256, 256);
        for (int lane = 0; lane < CampfireMenu.LANES; lane++) {
            // Each lane's bar runs between its input and output slot and fills with its progress.
            int x = this.leftPos + CampfireMenu.FIRST_X + lane * CampfireMenu.SPACING;
            int y = this.topPos + CampfireMenu.INPUT_Y + 20;
            graphics.fill(x, y, x + Math.round(16 * menu.progress(lane)), y + 4, 0xFFFF8020);
        }
        // The flame sits under the middle of the lanes.
        graphics.blit(RenderPipelines.GUI_TEXTURED, menu.isSoul() ? SOUL_FLAME : FLAME,
                this.leftPos + 80, this.topPos + CampfireMenu.OUTPUT_Y + 20, 0, 0, 16, 16, 16, 16);
    }
}
