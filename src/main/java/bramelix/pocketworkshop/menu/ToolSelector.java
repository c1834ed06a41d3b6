/*
 * Shows a chest-style picker of the portable tools a player carries, or uses the tool directly
 * when only one is present. open scans the inventory for PortableItem stacks, records their slot
 * numbers and fills a temporary container with display copies sized to whole rows. Clicking an
 * icon maps its position back through that recorded slot list to use, which re-reads the real
 * stack, closes the picker and opens the tool.
 */
package bramelix.pocketworkshop.menu;

import bramelix.pocketworkshop.item.PortableEnchantingTable;
import bramelix.pocketworkshop.item.PortableItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

/** Quick-select screen listing every portable tool carried. */
public final class ToolSelector {
    /**
     * Indexed by row count minus one, so 1 to 6 rows pick the matching generic chest layout.
     */
    private static final List<MenuType<ChestMenu>> BY_ROWS = List.of(
            MenuType.GENERIC_9x1,
            MenuType.GENERIC_9x2,
            MenuType.GENERIC_9x3,
            MenuType.GENERIC_9x4,
            MenuType.GENERIC_9x5,
            MenuType.GENERIC_9x6);

    private ToolSelector() {
    }

    public static void open(ServerPlayer player) {
        // Opens only from the plain inventory screen, so it never replaces another open menu.
        if (player.containerMenu != player.inventoryMenu) {
            return;
        }
        Inventory inventory = player.getInventory();
        List<Integer> toolSlots = new ArrayList<>();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            if (inventory.getItem(slot).getItem() instanceof PortableItem) {
                toolSlots.add(slot);
            }
        }
        if (toolSlots.isEmpty()) {
            player.sendOverlayMessage(Component.translatable("message.pocketworkshop.no_tools"));
            return;
        }
        // A single tool skips the picker and opens at once.
        if (toolSlots.size() == 1) {
            use(player, toolSlots.get(0));
            return;
        }
        // Rounds up to whole rows of nine, capped at six: 10 tools give (10 + 8) / 9 = 2 rows, and
        // 60 tools give 6 rows with only the first 54 shown.
        int rows = Math.min(6, (toolSlots.size() + 8) / 9);
        SimpleContainer icons = new SimpleContainer(rows * 9);
        for (int index = 0; index < toolSlots.size() && index < icons.getContainerSize(); index++) {
            icons.setItem(index, icon(inventory.getItem(toolSlots.get(index))));
        }
        player.openMenu(new SimpleMenuProvider(
                (containerId, playerInventory, owner) -> new ChestMenu(BY_ROWS.get(rows - 1), containerId, playerInventory, icons, rows) {
                    @Override
                    public void clicked(int slot, int button, ContainerInput input, Player clicker) {
                        // Only icon positions holding a tool react, and super.clicked is never
                        // called, so nothing can be moved in this screen.
                        if (slot >= 0 && slot < toolSlots.size() && clicker instanceof ServerPlayer serverPlayer) {
                            ToolSelector.use(serverPlayer, toolSlots.get(slot));
                        }
                    }

                    @Override
                    public ItemStack quickMoveStack(Player mover, int slot) {
                        // Shift-clicks move nothing.
                        return ItemStack.EMPTY;
                    }

                    @Override
                    public boolean stillValid(Player user) {
                        return true;
                    }
                },
                Component.translatable("itemGroup.pocketworkshop")));
    }

    private static void use(ServerPlayer player, int slot) {
        // The slot number was recorded when the picker opened, so the stack is checked again
        // before it is used.
        ItemStack stack = player.getInventory().getItem(slot);
        if (stack.getItem() instanceof PortableItem item) {
            // Closes the picker before the tool opens its own menu.
            player.closeContainer();
            item.open(player, stack, slot);
        }
    }

    private static ItemStack icon(ItemStack source) {
        // Icons are fresh stacks carrying only the name, model data and, for enchanting tables,
        // the bookshelf count, so the real tools stay in the inventory.
        ItemStack icon = new ItemStack(source.getItem());
        icon.set(DataComponents.CUSTOM_NAME, source.get(DataComponents.CUSTOM_NAME));
        icon.set(DataComponents.CUSTOM_MODEL_DATA, source.get(DataComponents.CUSTOM_MODEL_DATA));
        if (source.getItem() instanceof PortableEnchantingTable) {
            PortableEnchantingTable.setBookshelves(icon, PortableEnchantingTable.bookshelves(source));
        }
        return icon;
    }
}
