/*
 * Runs the vanilla enchanting menu, but lets a portable tool supply a stored bookshelf count in
 * place of the shelves around the access position. After the superclass sets costs from nearby
 * shelves, slotsChanged works out which shelf count produced those costs. Only if the stored count
 * is higher does it overwrite all three costs and clues with values computed from the stored
 * count. One RandomSource is reseeded from the menu's enchantment seed before every cost or offer
 * calculation, so each result depends only on the seed, item, slot and power.
 */
package bramelix.pocketworkshop.menu;

import bramelix.pocketworkshop.item.PortableEnchantingTable;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.IdMap;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EnchantingTableBlock;

/** Enchantment Menu whose table comes from the tool rather than the world. */
public class PortableEnchantmentMenu extends EnchantmentMenu {
    /**
     * Supplies the level and position used both to count real shelves and to reach the enchantment
     * registry.
     */
    private final ContainerLevelAccess access;
    private final int storedBookshelves;
    /**
     * Shared by costsFor, enchantments and clue picking; each of those reseeds it first, so
     * earlier calls never change a later result.
     */
    private final RandomSource random = RandomSource.create();

    public PortableEnchantmentMenu(int containerId, Inventory inventory, ContainerLevelAccess access, int storedBookshelves) {
        super(containerId, inventory, access);
        this.access = access;
        this.storedBookshelves = storedBookshelves;
    }

    @Override
    public boolean stillValid(Player player) {
        // Always reports valid, so the menu is not closed for lacking a table block at the access
        // position.
        return true;
    }

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        // Nothing to add when the tool stores no shelves, or when the change came from a container
        // other than the enchanting slots.
        if (storedBookshelves <= 0 || container != getSlot(0).container) {
            return;
        }
        ItemStack item = container.getItem(0);
        if (item.isEmpty() || !item.isEnchantable()) {
            return;
        }
        access.execute((level, pos) -> {
            // Vanilla's costs stand when nearby shelves already give at least the stored power,
            // e.g. 10 stored and a recovered power of 12 leaves the menu unchanged.
            if (storedBookshelves <= gamePower(item, nearbyBookshelves(level, pos))) {
                return;
            }
            IdMap<Holder<Enchantment>> enchantments = level.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .asHolderIdMap();
            int[] newCosts = costsFor(item, storedBookshelves);
            for (int slot = 0; slot < 3; slot++) {
                costs[slot] = newCosts[slot];
                // Clues start at -1 so a slot that ends up with no offers shows no hint.
                enchantClue[slot] = -1;
                levelClue[slot] = -1;
            }
            for (int slot = 0; slot < 3; slot++) {
                // A cost of 0 marks a disabled slot, which gets no offers.
                if (costs[slot] <= 0) {
                    continue;
                }
                List<EnchantmentInstance> offers = enchantments(level.registryAccess(), item, slot, costs[slot]);
                if (!offers.isEmpty()) {
                    // The pick continues the sequence that enchantments just reseeded, so the same
                    // seed, item and slot always give the same hint.
                    EnchantmentInstance clue = offers.get(random.nextInt(offers.size()));
                    enchantClue[slot] = enchantments.getId(clue.enchantment());
                    levelClue[slot] = clue.level();
                }
            }
            // Sends the replaced costs and clues to the client.
            broadcastChanges();
        });
    }

    /**
     * Recovers the power behind the current costs by trying the capped nearby count first, then
     * higher powers up to the cap, then lower ones down to 0. It returns the first power whose
     * recomputed costs equal the costs array, or the capped nearby count if none match.
     */
    private int gamePower(ItemStack item, int nearby) {
        int target = Math.min(nearby, PortableEnchantingTable.MAX_BOOKSHELVES);
        if (givesCurrentCosts(item, target)) {
            return target;
        }
        for (int power = target + 1; power <= PortableEnchantingTable.MAX_BOOKSHELVES; power++) {
            if (givesCurrentCosts(item, power)) {
                return power;
            }
        }
        for (int power = target - 1; power >= 0; power--) {
            if (givesCurrentCosts(item, power)) {
                return power;
            }
        }
        return target;
    }

    private boolean givesCurrentCosts(ItemStack item, int power) {
        return Arrays.equals(costs, costsFor(item, power));
    }

    private int[] costsFor(ItemStack item, int power) {
        random.setSeed(getEnchantmentSeed());
        int[] values = new int[3];
        for (int slot = 0; slot < 3; slot++) {
            values[slot] = EnchantmentHelper.getEnchantmentCost(random, slot, power, item);
            // Slot s needs a cost of at least s + 1: a cost of 2 in the third slot (index 2)
            // becomes 0, which disables it.
            if (values[slot] < slot + 1) {
                values[slot] = 0;
            }
        }
        return values;
    }

    /**
     * Counts each offset that passes vanilla's shelf check once.
     */
    private static int nearbyBookshelves(Level level, BlockPos pos) {
        int count = 0;
        for (BlockPos offset : EnchantingTableBlock.BOOKSHELF_OFFSETS) {
            if (EnchantingTableBlock.isValidBookShelf(level, pos, offset)) {
                count++;
            }
        }
        return count;
    }

    private List<EnchantmentInstance> enchantments(RegistryAccess registryAccess, ItemStack item, int slot, int cost) {
        // Adding the slot gives each of the three slots its own reproducible sequence.
        random.setSeed(getEnchantmentSeed() + slot);
        Optional<HolderSet.Named<Enchantment>> available = registryAccess.lookupOrThrow(Registries.ENCHANTMENT)
                .get(EnchantmentTags.IN_ENCHANTING_TABLE);
        // Without the table enchantment tag the slot gets no offers and keeps a clue of -1.
        if (available.isEmpty()) {
            return List.of();
        }
        List<EnchantmentInstance> selected = EnchantmentHelper.selectEnchantment(random, item, cost, available.get().stream());
        // A book with several selected enchantments loses one, chosen at random.
        if (item.is(Items.BOOK) && selected.size() > 1) {
            selected.remove(random.nextInt(selected.size()));
        }
        return selected;
    }
}
