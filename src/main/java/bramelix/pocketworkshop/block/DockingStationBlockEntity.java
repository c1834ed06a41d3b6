package bramelix.pocketworkshop.block;

import bramelix.pocketworkshop.init.ModBlocks;
import bramelix.pocketworkshop.item.PortableChest;
import bramelix.pocketworkshop.logic.StoredItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The block entity inside a docking station. It holds the docked {@link #tool() tool};
 * when the tool is a portable chest, the chest's contents are exposed as this entity's
 * container and written back into the tool when it leaves the station.
 */
public class DockingStationBlockEntity extends BlockEntity implements Container {

  private ItemStack tool = ItemStack.EMPTY;
  /**
   * The list is sized to the docked chest's slot count, or zero for any other tool. Only setTool
   * replaces it; it is never resized in place.
   */
  private NonNullList<ItemStack> contents = NonNullList.withSize(0, ItemStack.EMPTY);

  public DockingStationBlockEntity(BlockPos pos, BlockState state) {
    super(ModBlocks.DOCKING_STATION_ENTITY.get(), pos, state);
  }

  /** The tool the station is holding, or an empty stack. */
  public ItemStack tool() {
    return tool;
  }

  /** Replaces the station's tool with {@code newTool}, returning what it was running. */
  public ItemStack replaceTool(ItemStack newTool) {
    // The copy with the contents written back is taken before setTool discards them.
    ItemStack previous = storedTool();
    setTool(newTool);
    toolChanged();
    return previous;
  }

  /**
   * Marks the entity for saving and sends a block update, so clients re-read getUpdateTag.
   */
  private void toolChanged() {
    setChanged();
    if (level != null) {
      level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
    }
  }

  private void setTool(ItemStack newTool) {
    tool = newTool;
    // A chest of size n gives n slots, filled from the tool's stored items. Any other item leaves
    // the station with no slots.
    contents = NonNullList.withSize(newTool.getItem() instanceof PortableChest chest ? chest.size() : 0,
        ItemStack.EMPTY);
    StoredItems.copyInto(newTool, contents);
  }

  /** A copy of the tool with the station's contents written back into it. */
  private ItemStack storedTool() {
    ItemStack copy = tool.copy();
    // Tools without slots are copied unchanged and get no stored contents written.
    if (!contents.isEmpty()) {
      StoredItems.save(copy, contents);
    }
    return copy;
  }

  /** Comparator reading: 0 when empty, otherwise one plus the scaled fill degree of the contents. */
  public int comparatorSignal() {
    float filled = 0.0F;
    boolean any = false;
    for (ItemStack stack : contents) {
      if (!stack.isEmpty()) {
        any = true;
        // Each stack adds its fill fraction, e.g. 32 items with a limit of 64 add 0.5.
        filled += (float) stack.getCount() / getMaxStackSize(stack);
      }
    }
    // Average fill is scaled to 0..14, plus one, so any item gives at least 1. Example: 27 slots
    // with 13.5 filled give 1 + (int)(0.5 * 14) = 8. When any is true, size is above zero.
    return any ? 1 + (int) (filled / contents.size() * 14.0F) : 0;
  }

  // region Container — the station's contents, exposed to the player and the hoppers

  @Override
  public int getContainerSize() {
    return PortableChest.MAX_SIZE;
  }

  @Override
  public boolean isEmpty() {
    for (ItemStack stack : contents) {
      if (!stack.isEmpty()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public ItemStack getItem(int slot) {
    // Out-of-range slots read as empty instead of throwing.
    return slot >= 0 && slot < contents.size() ? contents.get(slot) : ItemStack.EMPTY;
  }

  @Override
  public ItemStack removeItem(int slot, int count) {
    ItemStack removed = ContainerHelper.removeItem(contents, slot, count);
    if (!removed.isEmpty()) {
      setChanged();
    }
    return removed;
  }

  @Override
  public ItemStack removeItemNoUpdate(int slot) {
    // Unlike removeItem, this does not call setChanged.
    return ContainerHelper.takeItem(contents, slot);
  }

  @Override
  public void setItem(int slot, ItemStack stack) {
    setItem(slot, stack, false);
  }

  /** Sets a slot; inside a transaction the entity is not marked as changed. */
  public void setItem(int slot, ItemStack stack, boolean insideTransaction) {
    if (slot < 0 || slot >= contents.size()) {
      return;
    }
    contents.set(slot, stack);
    // The stack is trimmed after being stored, and the slot holds the same object.
    stack.limitSize(getMaxStackSize(stack));
    if (!insideTransaction) {
      setChanged();
    }
  }

  @Override
  public boolean canPlaceItem(int slot, ItemStack stack) {
    // Slots past the chest size refuse items. So does every slot when no chest is docked.
    return slot < contents.size() && tool.getItem() instanceof PortableChest chest && chest.accepts(stack);
  }

  @Override
  public boolean stillValid(Player player) {
    return Container.stillValidBlockEntity(this, player);
  }

  @Override
  public void clearContent() {
    // Clearing removes the tool too, not only its contents.
    setTool(ItemStack.EMPTY);
    toolChanged();
  }

  /** The station is being removed: a held tool is dropped with its contents. */
  public void preRemoveSideEffects(BlockPos pos, BlockState state) {
    if (level == null || tool.isEmpty()) {
      return;
    }
    // Contents are written into the dropped copy. The station is emptied before the drop.
    ItemStack dropped = storedTool();
    setTool(ItemStack.EMPTY);
    Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), dropped);
  }

  // endregion

  // region NBT — persisted with the block entity

  @Override
  protected void loadAdditional(ValueInput input) {
    super.loadAdditional(input);
    // A missing Tool entry loads as empty. setTool rebuilds the slots from the tool's saved
    // contents.
    setTool(input.read("Tool", ItemStack.CODEC).orElse(ItemStack.EMPTY));
  }

  @Override
  protected void saveAdditional(ValueOutput output) {
    super.saveAdditional(output);
    if (!tool.isEmpty()) {
      // The tool is saved with the current contents written in. An empty station writes no Tool
      // key.
      output.store("Tool", ItemStack.CODEC, storedTool());
    }
  }

  @Override
  public ClientboundBlockEntityDataPacket getUpdatePacket() {
    return ClientboundBlockEntityDataPacket.create(this);
  }

  /** What the client receives: a copy of the tool without its container contents. */
  @Override
  public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
    TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, registries);
    if (!tool.isEmpty()) {
      ItemStack icon = tool.copy();
      // Clients get the tool without its container component.
      icon.remove(DataComponents.CONTAINER);
      output.store("Tool", ItemStack.CODEC, icon);
    } else {
      // Without a tool, the tag carries only this flag and no Tool key.
      output.putBoolean("Empty", true);
    }
    return output.buildResult();
  }

  // endregion
}
