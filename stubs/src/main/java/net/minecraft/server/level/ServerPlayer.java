// Stand-in for the host (the game): the server's player: opens menus, ticks its inventory.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    /** Told of every menu opened and of the inventory menu when one closes (the host's client side). */
    public Consumer<AbstractContainerMenu> menuListener = menu -> { };
    public Component menuTitle;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(level); }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        menuTitle = provider.getDisplayName();
        menuListener.accept(menu);
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void closeContainer() {
        containerMenu.removed(this);
        super.closeContainer();
        menuListener.accept(inventoryMenu);
    }

    /**
     * Ignores overlay, so action-bar messages go into the same list as chat, unlike the game.
     */
    public void sendSystemMessage(Component message, boolean overlay) { messages.add(message); }

    public void resetStat(Stat<?> stat) { stats.put(stat, 0); }

    @Override
    public void tick() {
        // Counts every tick, even while sleeping, unlike the game, which adds time since rest only
        // when the player is not sleeping.
        stats.merge(Stats.CUSTOM.get(Stats.TIME_SINCE_REST), 1, Integer::sum);
        getCooldowns().tick();
        for (int slot = 0; slot < getInventory().getContainerSize(); slot++) {
            ItemStack stack = getInventory().getItem(slot);
            if (!stack.isEmpty()) {
                stack.getItem().inventoryTick(stack, level(), this,
                        slot == getInventory().getSelectedSlot() ? EquipmentSlot.MAINHAND : null);
            }
        }
        if (!containerMenu.stillValid(this)) closeContainer();
        containerMenu.broadcastChanges();
    }
}
