package bramelix.pocketworkshop.logic;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemContainerContents;

/** Reads and writes the contents and custom data stored on an item stack. */
public final class StoredItems {
    private StoredItems() {
    }

    /** Items without stored contents load as an empty container. */
    public static TrackedContainer load(ItemStack stack, int size) {
        // Every slot starts empty, so stacks without stored contents load as an empty container of
        // the requested size.
        var items = NonNullList.withSize(size, ItemStack.EMPTY);
        copyInto(stack, items);
        // No change hook is attached here. Callers either attach one or save by hand.
        var container = new TrackedContainer(size);
        for (int i = 0; i < size; i++) {
            container.setItem(i, items.get(i));
        }
        return container;
    }

    public static void copyInto(ItemStack stack, NonNullList<ItemStack> items) {
        stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(items);
    }

    public static void save(ItemStack stack, SimpleContainer container) {
        save(stack, container.getItems());
    }

    public static void save(ItemStack stack, NonNullList<ItemStack> items) {
        // Replaces the whole container component with the given items.
        stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
    }

    /** The counterpart for items that store something other than a container (bookshelves). */
    public static CompoundTag loadData(ItemStack stack) {
        // Returns a copy, so edits reach the stack only through saveData.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    public static void saveData(ItemStack stack, CompoundTag data) {
        // Replaces the stack's entire custom data with the given tag.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
    }
}
