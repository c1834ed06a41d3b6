/*
 * Stores a bookshelf count in the stack's custom data and opens an enchanting menu that is given
 * that count. Both the read and the write clamp the count to 0–15, so the menu and the tooltip
 * never see a value out of range.
 */
package bramelix.pocketworkshop.item;

import bramelix.pocketworkshop.logic.StoredItems;
import bramelix.pocketworkshop.menu.PortableEnchantmentMenu;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * The portable enchanting table: it stores bookshelves instead of items.
 *
 * <p>Opening it shows the enchanting screen with however many bookshelves the stack carries (up
 * to 15).
 */
public class PortableEnchantingTable extends PortableItem {
    /**
     * The vanilla enchanting table also counts at most 15 bookshelves.
     */
    public static final int MAX_BOOKSHELVES = 15;

    /**
     * The only custom-data key this class reads or writes. Other keys are carried through
     * setBookshelves unchanged.
     */
    private static final String KEY = "Bookshelves";

    public PortableEnchantingTable(Item.Properties properties, String tooltipKey) {
        super(properties, tooltipKey);
    }

    public static int bookshelves(ItemStack stack) {
        // A missing key reads as 0. A stored 20 reads as 15 and a stored -3 reads as 0.
        return Math.clamp(StoredItems.loadData(stack).getIntOr(KEY, 0), 0, MAX_BOOKSHELVES);
    }

    public static void setBookshelves(ItemStack stack, int count) {
        CompoundTag data = StoredItems.loadData(stack);
        // Clamped on write as well, so setBookshelves(stack, 16) stores 15.
        data.putInt(KEY, Math.clamp(count, 0, MAX_BOOKSHELVES));
        StoredItems.saveData(stack, data);
    }

    @Override
    public void open(Player player, ItemStack stack, int slot) {
        // Read once when the menu opens.
        int stored = bookshelves(stack);
        // The access is bound to the player's block position at the moment of opening.
        ContainerLevelAccess access = ContainerLevelAccess.create(player.level(), player.blockPosition());
        player.openMenu(new SimpleMenuProvider((windowId, inventory, p) ->
                new PortableEnchantmentMenu(windowId, inventory, access, stored),
                Component.translatable("container.enchant")));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag flag) {
        // The count line comes before the tooltip lines added by the parent class.
        tooltip.accept(Component.translatable("tooltip.pocketworkshop.bookshelves",
                bookshelves(stack), MAX_BOOKSHELVES).withStyle(ChatFormatting.LIGHT_PURPLE));
        super.appendHoverText(stack, context, display, tooltip, flag);
    }
}
