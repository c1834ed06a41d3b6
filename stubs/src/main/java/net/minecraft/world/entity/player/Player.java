// Stand-in for the host (the game): a player, with inventory, open menu, cooldowns and messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    public AbstractContainerMenu containerMenu = inventoryMenu;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer();
    public final List<Component> messages = new ArrayList<>();
    private boolean shiftKeyDown;
    private boolean creative;
    private boolean sleeping;

    protected Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    public PlayerEnderChestContainer getEnderChestInventory() { return enderChest; }

    /** True while the block's centre is within reach of the player's eyes, plus the buffer. */
    public boolean canInteractWithBlock(BlockPos pos, double buffer) {
        Vec3 centre = Vec3.atCenterOf(pos);
        // Fixed 4.5 reach and standing eye height 1.62 here, measured to the block's centre; the
        // game uses the player's block interaction range and the distance from the eyes to the
        // block's box.
        double reach = 4.5 + buffer, x = position().x() - centre.x(), y = position().y() + 1.62 - centre.y(), z = position().z() - centre.z();
        return x * x + y * y + z * z < reach * reach;
    }

    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    public boolean isSecondaryUseActive() { return shiftKeyDown; }

    public void setCreative(boolean creative) { this.creative = creative; }

    public boolean isCreative() { return creative; }

    /**
     * Always false in this stub; in the game it reflects whether the player is in spectator mode.
     */
    public boolean isSpectator() { return false; }

    public void setSleeping(boolean sleeping) { this.sleeping = sleeping; }

    public boolean isSleeping() { return sleeping; }

    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }

    public void closeContainer() { containerMenu = inventoryMenu; }

    public void sendOverlayMessage(Component message) { messages.add(message); }

    public ItemStack getMainHandItem() { return inventory.getSelectedItem(); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : inventory.getItem(Inventory.SLOT_OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.SLOT_OFFHAND, stack);
    }

    public void drop(ItemStack stack) { Containers.dropItemStack(level(), getX(), getY(), getZ(), stack); }

    private double getX() { return position().x(); }

    private double getY() { return position().y(); }

    private double getZ() { return position().z(); }
}
