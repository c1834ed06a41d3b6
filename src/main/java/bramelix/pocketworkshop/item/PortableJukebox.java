/*
 * Keeps a record playlist on the item. Once per 20 game ticks, while it is carried and no menu is
 * open on it, it asks JukeboxState whether the current record has finished and, if so, moves to
 * the next one. Opening builds a JukeboxMenu that receives the SourceLock. Unlike the furnace and
 * brewing stand, no state object is shared or retargeted here.
 */
package bramelix.pocketworkshop.item;

import bramelix.pocketworkshop.logic.JukeboxState;
import bramelix.pocketworkshop.logic.StoredItems;
import bramelix.pocketworkshop.menu.JukeboxMenu;
import bramelix.pocketworkshop.menu.SourceLock;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Portable jukebox with a 9-slot record playlist stored on the item. While carried, it moves on
 * to the next record once the current one has finished.
 */
public class PortableJukebox extends PortableItem {

    public PortableJukebox(Item.Properties properties, String tooltipKey) {
        super(properties, tooltipKey);
    }

    @Override
    public boolean canFitInsideContainerItems() {
        return false;
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner,
            @Nullable EquipmentSlot slot) {
        // A finished record is detected at most once a second, so the next record can start up to
        // 19 ticks after the previous one ends.
        if (!(owner instanceof Player player) || level.getGameTime() % 20L != 0
                || SourceLock.isOpen(player, stack)) {
            return;
        }
        // Advance the playlist whenever the current record has finished.
        if (JukeboxState.finished(stack, level)) {
            // The playlist is read from the stack right before the call, using JukeboxState.SLOTS
            // as the slot count.
            JukeboxState.next(stack, StoredItems.load(stack, JukeboxState.SLOTS), level, player, false);
        }
    }

    @Override
    public void open(Player player, ItemStack stack, int slot) {
        SourceLock lock = new SourceLock(stack, slot, JukeboxState.SLOTS, null);
        player.openMenu(new SimpleMenuProvider((id, inventory, menuPlayer) ->
                lock.attach(new JukeboxMenu(id, inventory, lock)),
                Component.translatable("block.minecraft.jukebox")));
    }
}
