// Stand-in for the host (the game): costs and clues for the item in the slot, from the shelves near.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EnchantingTableBlock;

/**
 * No clickMenuButton override here, so picking an offer enchants nothing; in the game it applies
 * enchantments and charges levels and lapis.
 */
public class EnchantmentMenu extends AbstractContainerMenu {
    private final Container enchantSlots = new SimpleContainer(2) {
        public void setChanged() { slotsChanged(this); }
    };
    private final ContainerLevelAccess access;
    private final RandomSource random = RandomSource.create();
    private final int[] seed = new int[1];
    public final int[] costs = new int[3];
    public final int[] enchantClue = {-1, -1, -1};
    public final int[] levelClue = {-1, -1, -1};

    public EnchantmentMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.ENCHANTMENT, containerId);
        this.access = access;
        // A fresh random seed per menu here; the game uses the player's stored enchantment seed,
        // so offers stay the same between openings.
        seed[0] = inventory.player.level().getRandom().nextInt();
        addSlot(new Slot(enchantSlots, 0, 15, 47) {
            public int getMaxStackSize() { return 1; }
        });
        // Any item fits here, where the game's second slot takes only lapis lazuli.
        addSlot(new Slot(enchantSlots, 1, 35, 47));
        addStandardInventorySlots(inventory, 8, 84);
        for (int[] values : new int[][] {costs, enchantClue, levelClue})
            for (int i = 0; i < 3; i++) addDataSlot(DataSlot.shared(values, i));
        addDataSlot(DataSlot.shared(seed, 0));
    }

    public int getEnchantmentSeed() { return seed[0]; }

    @Override
    public void slotsChanged(Container container) {
        if (container != enchantSlots) return;
        ItemStack item = container.getItem(0);
        for (int i = 0; i < 3; i++) { costs[i] = 0; enchantClue[i] = -1; levelClue[i] = -1; }
        if (item.isEmpty() || !item.isEnchantable()) return;
        access.execute((level, pos) -> {
            int shelves = 0;
            for (BlockPos offset : EnchantingTableBlock.BOOKSHELF_OFFSETS)
                if (EnchantingTableBlock.isValidBookShelf(level, pos, offset)) shelves++;
            random.setSeed(seed[0]);
            for (int i = 0; i < 3; i++) {
                costs[i] = EnchantmentHelper.getEnchantmentCost(random, i, shelves, item);
                if (costs[i] < i + 1) costs[i] = 0;
            }
            Registry<Enchantment> registry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            for (int i = 0; i < 3; i++) {
                if (costs[i] <= 0) continue;
                random.setSeed(seed[0] + i);
                List<EnchantmentInstance> offers = EnchantmentHelper.selectEnchantment(random, item, costs[i],
                        registry.get(EnchantmentTags.IN_ENCHANTING_TABLE).map(set -> set.stream()).orElse(java.util.stream.Stream.<Holder<Enchantment>>empty()));
                if (!offers.isEmpty()) {
                    EnchantmentInstance clue = offers.get(random.nextInt(offers.size()));
                    enchantClue[i] = registry.asHolderIdMap().getId(clue.enchantment());
                    levelClue[i] = clue.level();
                }
            }
            broadcastChanges();
        });
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return quickMove(player, index, stack -> index < 2
                ? moveItemStackTo(stack, 2, slots.size(), true) : moveItemStackTo(stack, 0, 1, false));
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        clearContainer(player, enchantSlots);
    }

    public boolean stillValid(Player player) { return stillValid(access, player, Blocks.ENCHANTING_TABLE); }
}
