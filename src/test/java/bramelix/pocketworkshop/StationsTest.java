/*
 * Checks the portable stations. Each vanilla-backed station opens the matching vanilla menu with
 * its title. The portable enchanting table's costs and clues are compared with a vanilla
 * EnchantmentMenu built beside real bookshelves. The bookshelf upgrade is crafted in a grid, and
 * the portable anvil is used until it wears out. The helpers set up inventories and menus by
 * clicks, so their slot numbers depend on the order in which items were given.
 */
package bramelix.pocketworkshop;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bramelix.pocketworkshop.item.PortableEnchantingTable;
import bramelix.pocketworkshop.menu.PortableEnchantmentMenu;

import example.host.ExampleHost;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.EnchantingTableBlock;

import org.junit.jupiter.api.Test;

/** Jobs 2, 11, 12 and 13: stations, enchanting table, bookshelf upgrade, anvil. */
class StationsTest {

    /**
     * Each station is given into the next hotbar slot, so select i picks the station at index i of
     * ids.
     */
    @Test
    void stationsOpenTheirVanillaMenuAndStayOpen() throws Exception {
        ExampleHost host = new ExampleHost();
        List<String> ids = List.of("crafting_table", "stonecutter", "loom", "cartography_table", "grindstone", "smithing_table");
        List<MenuType<?>> types = List.of(MenuType.CRAFTING, MenuType.STONECUTTER, MenuType.LOOM,
                MenuType.CARTOGRAPHY_TABLE, MenuType.GRINDSTONE, MenuType.SMITHING);
        List<String> titles = List.of("Crafting", "Stonecutter", "Loom", "Cartography Table", "Repair & Disenchant", "Upgrade Gear");
        for (int i = 0; i < ids.size(); i++) {
            host.run("give pocketworkshop:portable_" + ids.get(i));
            host.run("select " + i);
            host.run("use");
            // The 5 ticks before the checks show that the menu stays open through server ticks.
            host.run("tick 5");
            assertSame(types.get(i), host.player.containerMenu.getType());
            assertEquals(titles.get(i), host.player.menuTitle.getString());
            host.run("close");
        }
    }

    /** Opens the portable table storing {@code stored} (slot 0) and puts the sword (slot 1) in. */
    private static PortableEnchantmentMenu enchant(ExampleHost host, int stored) {
        host.run("give pocketworkshop:portable_enchanting_table");
        host.run("give minecraft:diamond_sword");
        // Writes the stored count onto the table stack in slot 0 before it is opened.
        PortableEnchantingTable.setBookshelves(host.player.getInventory().getItem(0), stored);
        host.run("use");
        host.run("tick");
        // In the enchanting layout, slots 0 and 1 are item and lapis, 2 to 28 the main inventory
        // and 29 to 37 the hotbar, so 30 is the sword in hotbar slot 1.
        host.run("click 30 0 PICKUP");
        host.run("click 0 0 PICKUP");
        return (PortableEnchantmentMenu) host.player.containerMenu;
    }

    /** Shelves placed around pos through EnchantingTableBlock's offsets. */
    private static void shelves(ExampleHost host, BlockPos pos, int count) {
        // Takes the first count offsets of the list, so count must not exceed its size.
        for (BlockPos offset : EnchantingTableBlock.BOOKSHELF_OFFSETS.subList(0, count)) {
            BlockPos at = pos.offset(offset);
            host.run("place minecraft:bookshelf " + at.getX() + " " + at.getY() + " " + at.getZ());
        }
    }

    /** A plain vanilla menu with that many shelves, the same seed and the same sword must agree. */
    private static void assertVanilla(ExampleHost host, EnchantmentMenu menu, int power) {
        // The vanilla table stands far from the origin, where the other tests place their shelves,
        // so only the shelves placed here count for it.
        BlockPos pos = new BlockPos(100, 0, 100);
        shelves(host, pos, power);
        EnchantmentMenu vanilla = new EnchantmentMenu(99, host.player.getInventory(), ContainerLevelAccess.create(host.level, pos));
        vanilla.dataSlots.get(9).set(menu.getEnchantmentSeed());
        vanilla.getSlot(0).set(new ItemStack(Items.DIAMOND_SWORD));
        // A nonzero top cost rules out both menus agreeing only because neither computed anything.
        assertTrue(vanilla.costs[2] > 0);
        assertArrayEquals(vanilla.costs, menu.costs);
        assertArrayEquals(vanilla.enchantClue, menu.enchantClue);
        assertArrayEquals(vanilla.levelClue, menu.levelClue);
    }

    /**
     * With 12 stored shelves and none placed, the tooltip reads 12 of the 15 maximum and the
     * screen draws the number.
     */
    @Test
    void enchantingTableShowsStoredShelvesAndEnchantsWithThem() throws Exception {
        ExampleHost host = new ExampleHost();
        EnchantmentMenu menu = enchant(host, 12);
        assertTrue(host.run("tooltip 0").contains("Bookshelves: 12/15"));
        assertTrue(host.run("show").contains("drawn [text '12'"));
        assertVanilla(host, menu, 12);
    }

    @Test
    void nearbyShelvesWinOnlyWhenTheyAreMore() throws Exception {
        ExampleHost host = new ExampleHost();
        shelves(host, BlockPos.ZERO, 10);
        assertVanilla(host, enchant(host, 5), 10);

        host = new ExampleHost();
        shelves(host, BlockPos.ZERO, 4);
        assertVanilla(host, enchant(host, 12), 12);
    }

    /** Crafting table held in slot 0, enchanting table storing 12 in slot 1, bookshelves in slot 2. */
    private static AbstractContainerMenu grid(ExampleHost host, int shelves, boolean secondTable) {
        host.run("give pocketworkshop:portable_crafting_table");
        host.run("give pocketworkshop:portable_enchanting_table " + (secondTable ? 2 : 1));
        host.run("give minecraft:bookshelf 64");
        PortableEnchantingTable.setBookshelves(host.player.getInventory().getItem(1), 12);
        host.run("use");
        // In the crafting layout, 0 is the result, 1 to 9 the grid, 10 to 36 the main inventory
        // and 37 to 45 the hotbar; a right-click picks up half rounded up, so one table even when
        // two were given.
        host.run("click 38 1 PICKUP");
        host.run("click 1 0 PICKUP");
        if (secondTable) {
            // A second table then goes into grid slot 9.
            host.run("click 38 0 PICKUP");
            host.run("click 9 0 PICKUP");
        }
        host.run("click 39 0 PICKUP");
        // Each right-click drops one bookshelf, from grid slot 2 onward.
        for (int i = 0; i < shelves; i++) host.run("click " + (2 + i) + " 1 PICKUP");
        host.run("click 39 0 PICKUP");
        return host.player.containerMenu;
    }

    @Test
    void bookshelfUpgradeFillsTheTableInTheCraftingGrid() throws Exception {
        ExampleHost host = new ExampleHost();
        AbstractContainerMenu menu = grid(host, 3, false);
        // 12 stored plus 3 shelves gives 15.
        assertEquals(15, PortableEnchantingTable.bookshelves(menu.getSlot(0).getItem()));
        host.run("click 0 0 PICKUP");
        assertEquals(15, PortableEnchantingTable.bookshelves(menu.getCarried()));
        for (int i = 1; i <= 9; i++) assertTrue(menu.getSlot(i).getItem().isEmpty());
        // 64 − 3 shelves consumed leaves 61.
        assertEquals(61, host.player.getInventory().getItem(2).getCount());
    }

    @Test
    void upgradePastFifteenOrWithTwoTablesGivesNothing() throws Exception {
        ExampleHost host = new ExampleHost();
        // 4 shelves would make 12 + 4 = 16, past the 15 maximum; two tables with one shelf also
        // yield no result.
        assertTrue(grid(host, 4, false).getSlot(0).getItem().isEmpty());
        host = new ExampleHost();
        assertTrue(grid(host, 1, true).getSlot(0).getItem().isEmpty());
    }

    @Test
    void anvilRenamesAndWearsOutAfterTwentyFiveTakes() throws Exception {
        ExampleHost host = new ExampleHost();
        host.run("give pocketworkshop:portable_anvil");
        host.run("give minecraft:diamond_sword");
        host.run("give minecraft:coal 3");
        host.run("use");
        host.run("tick");
        // In the anvil layout, 0 and 1 are inputs, 2 the result, 3 to 29 the main inventory and 30
        // to 38 the hotbar, so 32 is the coal and 31 the sword.
        host.run("click 32 0 QUICK_MOVE");
        host.run("rename Fuel");
        host.run("click 2 0 QUICK_MOVE");
        assertTrue(host.player.containerMenu.getSlot(0).getItem().isEmpty());
        assertEquals("3 minecraft:coal [custom_name=Fuel]", host.player.getInventory().getItem(8).toString());
        host.run("click 31 0 PICKUP");
        for (int i = 1; i <= 24; i++) {
            host.run("click 0 0 PICKUP");
            host.run("rename Blade" + i);
            host.run("click 2 0 PICKUP");
            assertEquals("Blade" + i, host.player.containerMenu.getCarried().get(DataComponents.CUSTOM_NAME).getString());
            if (i < 24) assertEquals(i + 1, host.player.getInventory().getItem(0).getDamageValue());
        }
        assertTrue(host.player.getInventory().getItem(0).isEmpty());
        // Once the anvil is gone, the next tick returns the player to the inventory menu.
        host.run("tick");
        assertSame(host.player.inventoryMenu, host.player.containerMenu);
    }
}
