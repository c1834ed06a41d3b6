// Stand-in for the host (the game): two containers shown as one, as a double chest is.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CompoundContainer implements Container {
    private final Container first;
    private final Container second;

    public CompoundContainer(Container first, Container second) {
        this.first = first;
        this.second = second;
    }

    private Container of(int slot) { return slot < first.getContainerSize() ? first : second; }

    private int at(int slot) { return slot < first.getContainerSize() ? slot : slot - first.getContainerSize(); }

    public int getContainerSize() { return first.getContainerSize() + second.getContainerSize(); }

    public boolean isEmpty() { return first.isEmpty() && second.isEmpty(); }

    public ItemStack getItem(int slot) { return of(slot).getItem(at(slot)); }

    public ItemStack removeItem(int slot, int count) { return of(slot).removeItem(at(slot), count); }

    public ItemStack removeItemNoUpdate(int slot) { return of(slot).removeItemNoUpdate(at(slot)); }

    public void setItem(int slot, ItemStack stack) { of(slot).setItem(at(slot), stack); }

    public boolean canPlaceItem(int slot, ItemStack stack) { return of(slot).canPlaceItem(at(slot), stack); }

    public void setChanged() { first.setChanged(); second.setChanged(); }

    public boolean stillValid(Player player) { return first.stillValid(player) && second.stillValid(player); }

    public void clearContent() { first.clearContent(); second.clearContent(); }
}
