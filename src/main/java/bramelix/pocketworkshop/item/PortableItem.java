package bramelix.pocketworkshop.item;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

/**
 * Base of every portable tool. Using it in the air opens it on the server, from the inventory slot
 * it sits in; its tooltip text shows while Shift is held.
 */
public abstract class PortableItem extends Item {

    /**
     * Whether Shift is held. Common code cannot ask the client, so ModClient.init sets this; until
     * then it answers false.
     */
    public static BooleanSupplier shiftDown = () -> false;

    private final String tooltipKey;

    protected PortableItem(Item.Properties properties, String tooltipKey) {
        super(properties);
        this.tooltipKey = tooltipKey;
    }

    /** Opens the tool for the player; {@code slot} is the inventory slot holding {@code stack}. */
    public abstract void open(Player player, ItemStack stack, int slot);

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide()) {
            int slot = hand == InteractionHand.MAIN_HAND
                    ? player.getInventory().getSelectedSlot() : Inventory.SLOT_OFFHAND;
            open(player, player.getItemInHand(hand), slot);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag flag) {
        appendTooltip(tooltipKey, tooltip);
    }

    /** Adds the text of {@code tooltipKey} while Shift is held. */
    public static void appendTooltip(String tooltipKey, Consumer<Component> tooltip) {
        if (shiftDown.getAsBoolean()) {
            tooltip.accept(Component.translatable(tooltipKey).withStyle(ChatFormatting.GRAY));
        }
    }
}
