// Stand-in for the host (the game): a 27-slot chest or barrel.
package net.minecraft.world.level.block.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BaseContainerBlockEntity implements RandomizableContainer {
    private final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);

    public ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /** Items a loot table puts in the first slots when first opened; null once unpacked. */
    public List<ItemStack> loot;

    /**
     * Copies a fixed item list into the first slots, where the game rolls a loot table.
     */
    public void unpackLootTable(Player player) {
        if (loot != null) for (int i = 0; i < loot.size(); i++) items.set(i, loot.get(i).copy());
        loot = null;
    }

    @Override
    public Component getDisplayName() { return Component.translatable(getType() == BlockEntityType.BARREL ? "container.barrel" : "container.chest"); }

    public int getContainerSize() { return items.size(); }

    public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }

    public ItemStack getItem(int slot) { return items.get(slot); }

    public ItemStack removeItem(int slot, int count) { return ContainerHelper.removeItem(items, slot, count); }

    public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(items, slot); }

    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

    /**
     * Always true here. The game refuses a player who is out of reach or a block entity that has
     * been removed.
     */
    public boolean stillValid(Player player) { return true; }

    public void clearContent() {
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.EMPTY);
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        for (ItemStack stack : items) Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), stack);
    }
}
