package bramelix.pocketworkshop.menu;

import bramelix.pocketworkshop.init.ModMenus;
import bramelix.pocketworkshop.logic.JukeboxState;
import bramelix.pocketworkshop.logic.StoredItems;
import bramelix.pocketworkshop.logic.TrackedContainer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Nine one-per-disc slots plus four play controls. The contents live in the source stack's
 * CONTAINER component, loaded once and written back on every change.
 */
public class JukeboxMenu extends AbstractContainerMenu {

    /** Number of disc slots. */
    public static final int SLOTS = 9;

    /** Disc slot layout — one row of nine. */
    public static final int SLOT_X = 8;
    public static final int SLOT_Y = 22;

    public static final int BUTTON_PLAY = 0;
    public static final int BUTTON_NEXT = 1;
    public static final int BUTTON_LOOP = 2;
    public static final int BUTTON_SHUFFLE = 3;

    private final Container discs;
    /** Synced so the screen can show whether playback is on. */
    private final DataSlot playing = DataSlot.standalone();
    /** Synced so the screen can highlight the disc playing. */
    private final DataSlot current = DataSlot.standalone();

    /** Synced so the screen can light the loop/shuffle markers (the server holds the truth). */
    private final DataSlot loop = DataSlot.standalone();
    private final DataSlot shuffle = DataSlot.standalone();

    private final SourceLock lock;
    private final Player owner;

    /** Client-side factory; the server sends the real contents right after opening the menu. */
    public JukeboxMenu(int containerId, Inventory inventory) {
        // The client has no lock, so buttons, ticking and syncing are skipped there.
        this(containerId, inventory, new SimpleContainer(SLOTS), null);
    }

    public JukeboxMenu(int containerId, Inventory inventory, SourceLock lock) {
        this(containerId, inventory, tracked(lock, inventory.player), lock);
    }

    private JukeboxMenu(int containerId, Inventory inventory, Container discs, SourceLock lock) {
        super(ModMenus.JUKEBOX.get(), containerId);
        this.discs = discs;
        this.lock = lock;
        this.owner = inventory.player;

        for (int i = 0; i < SLOTS; i++)
            addSlot(new Slot(discs, i, SLOT_X + i * 18, SLOT_Y) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return stack.has(DataComponents.JUKEBOX_PLAYABLE);
                }

                @Override
                public int getMaxStackSize() {
                    // Caps placement at one disc per slot.
                    return 1;
                }
            });

        addStandardInventorySlots(inventory, 8, 84);

        addDataSlot(playing);
        addDataSlot(current);
        addDataSlot(loop);
        addDataSlot(shuffle);
        // Starts at -1 so no disc reads as playing before the first sync.
        current.set(-1);
    }

    /**
     * Load the disc slots once and save them back on every change. A change also stops playback
     * when the playing disc is gone, and starts playback when discs go into an empty jukebox.
     */
    private static TrackedContainer tracked(SourceLock lock, Player player) {
        // Loaded once. Later edits to the source stack's contents are not reloaded into this menu.
        TrackedContainer items = StoredItems.load(lock.source(), SLOTS);
        // A one-element array so the hook can update it.
        boolean[] wasEmpty = { items.isEmpty() };
        items.onChange(() -> {
            // The stack's contents are written before the playback checks run.
            StoredItems.save(lock.source(), items);
            if (player.level() instanceof ServerLevel level) {
                // Stop if the playing disc was taken out or replaced.
                JukeboxState.checkDiscStillThere(lock.source(), items, level);
                // Starts only on the change from empty to not empty, and never over playback
                // already running.
                if (wasEmpty[0] && !items.isEmpty() && !JukeboxState.isPlaying(lock.source()))
                    // Discs went into an empty jukebox with nothing playing: start playing.
                    JukeboxState.start(lock.source(), items, level, player);
            }
            // Updated after every change so the next change sees the earlier state.
            wasEmpty[0] = items.isEmpty();
        });
        return items;
    }

    /** Whether the server reports playback as on. */
    public boolean isPlaying() {
        return playing.get() != 0;
    }

    /** The slot of the disc that is on, or {@code -1} when stopped. */
    public int currentSlot() {
        // A stale slot is hidden while stopped.
        return isPlaying() ? current.get() : -1;
    }

    /** Synced loop setting, for the screen. */
    public boolean isLoop() {
        return loop.get() != 0;
    }

    public boolean isShuffle() {
        return shuffle.get() != 0;
    }

    public boolean hasDisc() {
        return !discs.isEmpty();
    }

    @Override
    public boolean clickMenuButton(Player player, int buttonId) {
        // Button presses only act on the server, with a source lock in place.
        if (lock == null || !(player.level() instanceof ServerLevel level))
            return false;
        switch (buttonId) {
            case BUTTON_PLAY -> {
                if (JukeboxState.isPlaying(lock.source()))
                    JukeboxState.stop(lock.source(), level);
                else
                    // Starts at the first disc, or a random one when shuffling.
                    JukeboxState.start(lock.source(), discs, level, player);
            }
            // true: a manual skip always wraps to the first disc.
            case BUTTON_NEXT -> JukeboxState.next(lock.source(), discs, level, player, true);
            case BUTTON_LOOP -> JukeboxState.toggleLoop(lock.source());
            case BUTTON_SHUFFLE -> JukeboxState.toggleShuffle(lock.source());
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public void broadcastChanges() {
        if (lock != null) {
            // Ticks before syncing, so the values sent already reflect any advance to the next
            // disc.
            if (owner.level() instanceof ServerLevel level)
                JukeboxState.tick(lock.source(), discs, level, owner);
            // Sent as 0/1 so the client can read the flags.
            playing.set(JukeboxState.isPlaying(lock.source()) ? 1 : 0);
            current.set(JukeboxState.current(lock.source()));
            loop.set(JukeboxState.loop(lock.source()) ? 1 : 0);
            shuffle.set(JukeboxState.shuffle(lock.source()) ? 1 : 0);
        }
        super.broadcastChanges();
    }

    @Override
    public void clicked(int slotIndex, int button, ContainerInput input, Player player) {
        // Clicks the source lock blocks are ignored.
        if (lock == null || !lock.blocks(this, slotIndex, button, input, player))
            super.clicked(slotIndex, button, input, player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        Slot slot = slots.get(slotIndex);
        if (!slot.hasItem())
            return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (slotIndex < SLOTS) {
            if (!moveItemStackTo(stack, SLOTS, slots.size(), true))
                return ItemStack.EMPTY;
        } else if (!stack.has(DataComponents.JUKEBOX_PLAYABLE) || !moveItemStackTo(stack, 0, SLOTS, false)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty())
            slot.setByPlayer(ItemStack.EMPTY);
        else
            slot.setChanged();
        // EMPTY when nothing moved, which ends the shift-click loop.
        return stack.getCount() == original.getCount() ? ItemStack.EMPTY : original;
    }

    @Override
    public boolean stillValid(Player player) {
        // The client menu has no lock and always stays open.
        return lock == null || lock.stillHeld(player);
    }
}
