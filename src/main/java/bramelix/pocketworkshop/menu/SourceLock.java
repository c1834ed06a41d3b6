package bramelix.pocketworkshop.menu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// Hält das Quell-Item eines offenen Menüs an seinem Inventarplatz fest und
// filtert, was in die eigenen Slots des Menüs gelegt werden darf. Eine Kopie
// desselben Items mit gleichem Inhalt gilt weiterhin als Quelle.
public final class SourceLock {
    /**
     * Weak keys let closed menus be collected without an explicit detach.
     */
    private static final Map<AbstractContainerMenu, SourceLock> OPEN = new WeakHashMap<>();
    private ItemStack source;   // reference as long as it stays in the slot, then the copy
    private final int sourceSlot;
    // The first that many menu slots belong to the item itself; 0 means it has no own contents.
    private final int ownSlots;
    // null means: no restriction on what goes into the own slots.
    private final Predicate<ItemStack> allowed;
    private final List<Consumer<ItemStack>> onReplaced = new ArrayList<>();

    public SourceLock(ItemStack source, int sourceSlot, int ownSlots,
            Predicate<ItemStack> allowed) {
        this.source = source;
        this.sourceSlot = sourceSlot;
        this.ownSlots = ownSlots;
        this.allowed = allowed;
    }

    /**
     * Registers this lock for the menu and returns the menu for chaining.
     */
    public <M extends AbstractContainerMenu> M attach(M menu) {
        OPEN.put(menu, this);
        return menu;
    }

    public ItemStack source() {
        return source;
    }

    /** Notiz an den Besitzer, dass die Ware inzwischen eine Kopie ist. */
    public void onReplaced(Consumer<ItemStack> listener) {
        onReplaced.add(listener);
    }

    /** Ist dieses Item gerade in einem SourceLock-geschützten Menü geöffnet? */
    public static boolean isOpen(Player player, ItemStack stack) {
        // Only the player's currently open menu is consulted. The check is identity against either
        // the tracked source or whatever now sits in the source slot.
        SourceLock lock = OPEN.get(player.containerMenu);
        return lock != null && (lock.source == stack
                || player.getInventory().getItem(lock.sourceSlot) == stack);
    }

    // === Besitzer (wird aus dem Server-Tick befragt) ===

    /**
     * Liegt die Quelle noch an ihrem Platz, als dieselbe Referenz oder als
     * Kopie? {@code false} schließt das Menü.
     */
    public boolean stillHeld(Player player) {
        ItemStack current = player.getInventory().getItem(sourceSlot);
        // Reference identity: the original stack is still in place. An emptied stack counts as
        // gone.
        if (current == source) {
            return !source.isEmpty();
        }
        if (!source.isEmpty() && isCopy(current)) {
            // Komponenten der Quelle auf die Kopie übertragen und sie als neue Quelle übernehmen.
            current.applyComponents(source.getComponentsPatch());
            source = current;
            // Listeners receive the adopted copy so owners holding the old reference can switch to
            // it.
            onReplaced.forEach(l -> l.accept(current));
            return true;
        }
        return false;
    }

    // A copy is the same item with the same container contents; items without
    // own slots only need to be the same item.
    private boolean isCopy(ItemStack stack) {
        if (stack.isEmpty() || stack.getItem() != source.getItem()) {
            return false;
        }
        if (ownSlots == 0) {
            return true;
        }
        // Objects.equals also matches two stacks that both lack container contents.
        return Objects.equals(contents(stack), contents(source));
    }

    // Only the stored contents are compared, not the whole component map.
    private static Object contents(ItemStack stack) {
        return stack.get(DataComponents.CONTAINER);
    }

    // === Gesetz (wird vor jedem Klick im Fenster gefragt) ===

    /** Ist dieser Klick im geschützten Fenster unzulässig? */
    public boolean blocks(AbstractContainerMenu menu, int slotIndex, int button,
            ContainerInput type, Player player) {
        // For SWAP, the button is the hotbar index. Swapping with the source's hotbar slot would
        // move it whichever slot was clicked.
        if (type == ContainerInput.SWAP && button == sourceSlot) {
            return true; // a hotbar swap would move the source
        }
        if (slotIndex < 0 || slotIndex >= menu.slots.size()) {
            return false; // clicks outside the slots are not restricted
        }
        Slot target = menu.slots.get(slotIndex);
        if (target.container == player.getInventory() && target.getContainerSlot() == sourceSlot) {
            return true; // the source's own slot can't be clicked
        }
        if (allowed == null) {
            return false;
        }
        // Own slots are the first ownSlots menu indices, matching the order menus add them in.
        boolean intoOwn = slotIndex < ownSlots;
        // Taking out is free; nothing rejected may be placed into the own slots
        // from the cursor …
        if (intoOwn && rejected(menu.getCarried())) {
            return true;
        }
        // … nor swapped in from the hotbar …
        if (intoOwn && type == ContainerInput.SWAP && button >= 0
                && rejected(player.getInventory().getItem(button))) {
            return true;
        }
        // … nor shift-clicked in from outside.
        return !intoOwn && type == ContainerInput.QUICK_MOVE
                && rejected(target.getItem());
    }

    /**
     * An empty stack is never rejected, so taking out and empty-hand clicks pass.
     */
    private boolean rejected(ItemStack item) {
        return !item.isEmpty() && !allowed.test(item);
    }
}
