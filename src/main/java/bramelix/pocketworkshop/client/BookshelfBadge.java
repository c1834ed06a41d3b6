package bramelix.pocketworkshop.client;

import bramelix.pocketworkshop.item.PortableEnchantingTable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

/** Badge del tavolo da incantesimi portatile: il numero di librerie salvate, in basso a destra. */
public final class BookshelfBadge {

    private BookshelfBadge() {}

    public static void render(GuiGraphicsExtractor graphics, Font font, ItemStack stack, int x, int y) {
        int stored = PortableEnchantingTable.bookshelves(stack);
        // Nothing is drawn for a table without bookshelves.
        if (stored <= 0) {
            return;
        }
        String text = Integer.toString(stored);
        graphics.text(font, text, x + 17 - font.width(text), y + 9, 0xFFFF55FF, true);
    }
}
