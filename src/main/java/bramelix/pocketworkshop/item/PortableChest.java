/*
 * Keeps a chest's worth of items on the item stack itself. Sneak-using the item on a block
 * deposits those items there. Opening the item shows a chest menu over them. useOn filters the
 * click and picks a target: a container from Deposit.containerAt, or else a storage from
 * ModRegistry.STORAGE. It then checks for other open menus and locks and unpacks any loot table.
 * After that, deposit loads the stack's contents through StoredItems, moves them with
 * Deposit.moveAll and saves what remains. open loads the same contents into a TrackedContainer
 * whose change hook saves to the stack tracked by a SourceLock, and that lock also filters clicks
 * and decides whether the menu stays valid.
 */
package bramelix.pocketworkshop.item;

import bramelix.pocketworkshop.ModRegistry;
import bramelix.pocketworkshop.block.DockingStationBlockEntity;
import bramelix.pocketworkshop.logic.Deposit;
import bramelix.pocketworkshop.logic.StoredItems;
import bramelix.pocketworkshop.logic.TrackedContainer;
import bramelix.pocketworkshop.menu.SourceLock;
import bramelix.pocketworkshop.menu.TripleChestMenu;

import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.Vec3;

/**
 * Portable chests of several kinds ({@link Kind}). Opening one shows a chest-like menu over the
 * items stored on the stack; sneak-using it on a container in the world deposits the stored items
 * there.
 */
public class PortableChest extends PortableItem {
    /**
     * Matches the largest kind, TRIPLE_CHEST, with 9 rows of 9 slots.
     */
    public static final int MAX_SIZE = 81;

    /**
     * Passed to addCooldown, which counts in game ticks.
     */
    private static final int DEPOSIT_COOLDOWN = 5;

    /**
     * Each kind fixes the row count (slots = rows * 9), the translation key for the menu title and
     * the filter for which stacks its slots take.
     */
    public enum Kind {
        CHEST(3, "container.chest", stack -> stack.getItem().canFitInsideContainerItems()),
        DOUBLE_CHEST(6, "container.chestDouble", stack -> stack.getItem().canFitInsideContainerItems()),
        TRIPLE_CHEST(9, "container.pocketworkshop.triple_chest", stack -> stack.getItem().canFitInsideContainerItems()),
        BARREL(3, "container.barrel", stack -> stack.getItem().canFitInsideContainerItems()),
        SHULKER_BOX(3, "container.shulkerBox", stack -> stack.getItem().canFitInsideContainerItems()),
        BOOKSHELF(1, "block.minecraft.chiseled_bookshelf", stack -> stack.is(ItemTags.BOOKSHELF_BOOKS));

        final int rows;
        final String titleKey;
        final Predicate<ItemStack> allowed;

        Kind(int rows, String titleKey, Predicate<ItemStack> allowed) {
            this.rows = rows;
            this.titleKey = titleKey;
            this.allowed = allowed;
        }
    }

    private final Kind kind;

    public PortableChest(Item.Properties properties, String tooltipKey, Kind kind) {
        super(properties, tooltipKey);
        this.kind = kind;
    }

    /**
     * For example, DOUBLE_CHEST has 6 rows, so 54 slots. This size is used both to load the stored
     * contents and to size the menu.
     */
    public int size() {
        return kind.rows * 9;
    }

    /**
     * Delegates to the kind's filter: BOOKSHELF tests the bookshelf-books tag, and every other
     * kind tests canFitInsideContainerItems.
     */
    public boolean accepts(ItemStack stack) {
        return kind.allowed.test(stack);
    }

    /**
     * Returning false keeps portable chests out of every kind whose filter is
     * canFitInsideContainerItems, which is all kinds except BOOKSHELF.
     */
    @Override
    public boolean canFitInsideContainerItems() {
        return false;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // Only sneak-use deposits; composters and docking stations without a tool are skipped.
        if (player == null || !player.isSecondaryUseActive() ||
                level.getBlockState(pos).getBlock() instanceof ComposterBlock ||
                (level.getBlockEntity(pos) instanceof DockingStationBlockEntity dock && dock.tool().isEmpty())) {
            return InteractionResult.PASS;
        }
        Container container = Deposit.containerAt(level, pos);
        // The client only predicts the swing. It returns SUCCESS when a plain container is found,
        // and it does not consult STORAGE, so a storage-only target gives PASS on the client.
        if (level.isClientSide()) {
            return container != null ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }
        Direction face = context.getClickedFace();
        // The target takes a stack and returns the part it could not take. Deposit.moveAll relies
        // on this to count moved items.
        UnaryOperator<ItemStack> target = container != null
                ? stack -> Deposit.insert(container, stack, face)
                // No plain container here: fall back to other registered storages.
                : ModRegistry.STORAGE.find(level, pos, face);
        // Neither a container nor a registered storage was found at the clicked face.
        if (target == null) {
            return InteractionResult.PASS;
        }
        ItemStack tool = context.getItemInHand();
        // The cooldown starts before the menu and lock checks, so a refused attempt also waits 5
        // ticks.
        player.getCooldowns().addCooldown(tool, DEPOSIT_COOLDOWN);
        // No deposit while another menu is open.
        if (player.containerMenu != player.inventoryMenu) {
            return InteractionResult.FAIL;
        }
        // Locked containers refuse the deposit.
        if (locked(level, pos, player)) {
            return InteractionResult.FAIL;
        }
        // Fill loot containers before depositing into them.
        if (container instanceof RandomizableContainer loot) {
            // Unpacking first means the loot and the deposited items share the slots, instead of
            // the loot being generated later over them.
            loot.unpackLootTable(player);
        }
        deposit(player, tool, level, pos, target);
        return InteractionResult.SUCCESS;
    }

    private void deposit(Player player, ItemStack tool, Level level, BlockPos pos,
                         UnaryOperator<ItemStack> target) {
        // Contents are loaded at this kind's size, so a BOOKSHELF stack reads 9 slots.
        TrackedContainer stored = StoredItems.load(tool, size());
        if (stored.isEmpty()) {
            player.sendOverlayMessage(Component.translatable("message.pocketworkshop.deposit.empty"));
            return;
        }
        // Each stored stack is offered as a copy, and only the remainder is written back into its
        // slot. A target that takes nothing leaves moved at 0.
        int moved = Deposit.moveAll(stored, target);
        if (moved == 0) {
            player.sendOverlayMessage(Component.translatable("message.pocketworkshop.deposit.full"));
            return;
        }
        // Saved by hand: no change hook is attached to this container.
        StoredItems.save(tool, stored);
        // Played with a null player, so the sound also reaches the depositing player.
        level.playSound(null, pos, SoundEvents.BUNDLE_DROP_CONTENTS, SoundSource.PLAYERS, 0.8F, 1F);
        player.sendOverlayMessage(Component.translatable("message.pocketworkshop.deposit.moved", moved));
    }

    /**
     * Checks the container and, for a double chest, the half it connects to.
     */
    private static boolean locked(Level level, BlockPos pos, Player player) {
        // A locked container or a locked connected chest half refuses the deposit into the
        // combined container.
        BlockState state = level.getBlockState(pos);
        return lockedAt(level, pos, player)
                || state.getBlock() instanceof ChestBlock
                        && state.getValue(ChestBlock.TYPE) != ChestType.SINGLE
                        && lockedAt(level, pos.relative(ChestBlock.getConnectedDirection(state)), player);
    }

    private static boolean lockedAt(Level level, BlockPos pos, Player player) {
        // Block entities that are not BaseContainerBlockEntity, such as some registered storages,
        // are never treated as locked.
        if (!(level.getBlockEntity(pos) instanceof BaseContainerBlockEntity container) || container.canOpen(player)) {
            return false;
        }
        // Shows the same locked feedback a vanilla chest gives when its lock refuses the player.
        BaseContainerBlockEntity.sendChestLockedNotifications(Vec3.atCenterOf(pos), player, container.getDisplayName());
        return true;
    }

    @Override
    public void open(Player player, ItemStack stack, int slot) {
        int size = size();
        // For TRIPLE_CHEST the lock uses TripleChestMenu.VISIBLE_SLOTS instead of the full 81
        // stored slots. Every kind's filter is also handed to the lock.
        SourceLock lock = new SourceLock(stack, slot, kind == Kind.TRIPLE_CHEST ? TripleChestMenu.VISIBLE_SLOTS : size, kind.allowed);
        TrackedContainer container = StoredItems.load(stack, size);
        // Write every change back to the stack the lock tracks.
        container.onChange(() -> StoredItems.save(lock.source(), container));
        // Nine rows have no vanilla menu type, so this kind gets its own menu.
        if (kind == Kind.TRIPLE_CHEST) {
            player.openMenu(new SimpleMenuProvider((windowId, inventory, p) ->
                    new TripleChestMenu(windowId, inventory, container, lock), Component.translatable(kind.titleKey)));
            return;
        }
        // One row is BOOKSHELF and six rows is DOUBLE_CHEST. Every three-row kind falls to the
        // default, and nine rows returned earlier.
        MenuType<ChestMenu> type = switch (kind.rows) {
            case 1 -> MenuType.GENERIC_9x1;
            case 6 -> MenuType.GENERIC_9x6;
            default -> MenuType.GENERIC_9x3;
        };
        player.openMenu(new SimpleMenuProvider((windowId, inventory, p) ->
                new ChestMenu(type, windowId, inventory, container, kind.rows) {
                    @Override
                    public void clicked(int slotIndex, int button, ContainerInput input, Player clicker) {
                        // A click the lock blocks is dropped entirely, so it never reaches the
                        // normal chest handling.
                        if (!lock.blocks(this, slotIndex, button, input, clicker)) {
                            super.clicked(slotIndex, button, input, clicker);
                        }
                    }

                    /** Valid only while the player still holds the item. */
                    @Override
                    public boolean stillValid(Player user) {
                        return lock.stillHeld(user);
                    }
                }, Component.translatable(kind.titleKey)));
    }
}
