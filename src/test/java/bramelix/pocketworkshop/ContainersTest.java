/*
 * Drives the portable container tools through the host's command lines and checks the resulting
 * menus, item contents and block inventories. Helpers split a script at semicolons and feed each
 * line to the host, write coal stacks straight into the CONTAINER component of the tool in
 * inventory slot 0, and fetch the container at a given x on the y 0, z 0 line. Cases cover
 * chest-style menus for each kind, the rules that keep tools out and tie the menu to its source
 * stack, the triple chest's scrolling window, the ender chest, and sneak-use deposit into chests,
 * docks and Forge item handlers.
 */
package bramelix.pocketworkshop;

import static org.junit.jupiter.api.Assertions.*;

import bramelix.pocketworkshop.client.TripleChestScreen;
import bramelix.pocketworkshop.logic.StoredItems;

import example.host.ExampleHost;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.junit.jupiter.api.Test;

/** Jobs 3 to 6: portable containers, triple chest, ender chest, deposit. */
class ContainersTest {

    /** Plays lines split at ';'; returns their output. */
    private static String play(ExampleHost host, String lines) {
        StringBuilder out = new StringBuilder();
        // Every line's output is appended, so callers search the joined text.
        for (String line : lines.split(";")) out.append(host.run(line));
        return out.toString();
    }

    private static ExampleHost host(String lines) throws Exception {
        ExampleHost host = new ExampleHost();
        play(host, lines);
        return host;
    }

    /** Stores stacks of coal on the tool in slot 0. */
    private static void store(ExampleHost host, int stacks, int count) {
        // Replaces whatever the tool held: store(host, 54, 64) writes 54 slots of full coal
        // stacks.
        host.player.getInventory().getItem(0).set(DataComponents.CONTAINER,
                ItemContainerContents.fromItems(Collections.nCopies(stacks, new ItemStack(Items.COAL, count))));
    }

    private static Container at(ExampleHost host, int x) {
        // The cast throws ClassCastException if the block entity at that spot is not a Container.
        return (Container) host.level.getBlockEntity(new BlockPos(x, 0, 0));
    }

    @Test
    void containersOpenAChestMenuOverTheStoredItems() throws Exception {
        for (String kind : List.of("chest 3 Chest", "double_chest 6 Large Chest", "barrel 3 Barrel",
                "shulker_box 3 Shulker Box", "red_shulker_box 3 Shulker Box", "chiseled_bookshelf 1 Chiseled Bookshelf")) {
            // A limit of 3 keeps the spaces in titles such as Large Chest inside the third part.
            String[] k = kind.split(" ", 3);
            // Rows times nine gives the tool's own slot count; the player's slots follow it in the
            // menu.
            int own = Integer.parseInt(k[1]) * 9;
            // Tool, books and coal land in hotbar slots 0, 1 and 2, which sit at own + 27, 28 and
            // 29; for a chest, own is 27, so the books are at 55 and the coal at 56.
            String shown = play(host("give pocketworkshop:portable_" + k[0] + ";give minecraft:book 2;give minecraft:coal 3;use"),
                    "click " + (own + 28) + " 0 PICKUP;click 0 0 PICKUP;click " + (own + 29) + " 0 QUICK_MOVE;close;show;use;show");
            // The bookshelf takes books only.
            String stored = own == 9 ? "[2 minecraft:book]" : "[2 minecraft:book, 3 minecraft:coal]";
            // Checks both the component saved on close and the reopened menu, whose title comes
            // from the third part and whose slot 0 holds the books.
            assertTrue(shown.contains(k[0] + " [container=" + stored + "]\n")
                    && shown.contains("'" + k[2] + "' carried empty\n  slot 0: 2 minecraft:book\n"), kind);
        }
    }

    @Test
    void containersRefuseToolsAndHoldTheirSource() throws Exception {
        // With the chest open, 54 is the tool itself, 55 the furnace and 56 the coal; the clicks
        // try to shift, place or swap the furnace into the chest and to pick up, shift, throw or
        // swap the open tool.
        ExampleHost host = host("give pocketworkshop:portable_chest;give pocketworkshop:portable_furnace;give minecraft:coal 5;"
                + "use;click 55 0 QUICK_MOVE;click 55 0 PICKUP;click 0 0 PICKUP;click 55 0 PICKUP;click 1 1 SWAP;"
                + "click 54 0 PICKUP;click 54 0 QUICK_MOVE;click 54 0 THROW;click 30 0 SWAP;tick");
        var menu = host.player.containerMenu;
        var inv = host.player.getInventory();
        // None of those moves took effect: the coal stays in slot 2, nothing is carried and the
        // chest menu is still open.
        assertTrue(host.run("show").contains("slot 2: 5 minecraft:coal\nmenu minecraft:generic_9x3 'Chest' carried empty\n  data"));

        // A copy with the same contents is adopted; with no source the menu closes.
        host.run("click 56 0 QUICK_MOVE");
        // The copy already carries the coal just shift-clicked in, so its contents match the open
        // menu.
        ItemStack copy = inv.getItem(0).copy();
        inv.setItem(0, copy);
        play(host, "tick;click 0 0 PICKUP");
        // The same menu stays open and now saves to the copy.
        assertSame(menu, host.player.containerMenu);
        // Picking the coal back out of slot 0 is saved on the copy, leaving its list empty.
        assertEquals("[]", String.valueOf(copy.get(DataComponents.CONTAINER)));
        inv.setItem(0, ItemStack.EMPTY);
        host.run("tick");
        // With slot 0 empty, one tick closes the menu back to the player's inventory menu.
        assertSame(host.player.inventoryMenu, host.player.containerMenu);
    }

    @Test
    void tripleChestScrollsItsWindowOverNineRows() throws Exception {
        // Each scroll of -1 moves the window down one row, so four leave row 3 first; coal sits at
        // 82, and shown slot 53 then maps to stored index 8 * 9 + 8 = 80.
        ExampleHost host = host("give pocketworkshop:portable_triple_chest;give minecraft:coal 5;use;scroll -1;scroll -1;"
                + "scroll -1;scroll -1;click 82 0 PICKUP;click 53 0 PICKUP;close");
        ItemStack tool = host.player.getInventory().getItem(0);
        // 81 stored slots span the nine rows; index 80 is the last one.
        assertEquals(5, StoredItems.load(tool, 81).getItem(80).getCount());

        // With the shown slots full, a shift-click goes to the hidden rows.
        store(host, 54, 64);
        // The book lands in inventory slot 1, so in the reopened menu it is again at 82.
        play(host, "give minecraft:book;use");
        assertInstanceOf(TripleChestScreen.class, host.client.screen);
        host.run("click 82 0 QUICK_MOVE");
        // Index 54 is the first slot of the seventh row, the first one the window does not show.
        assertTrue(StoredItems.load(tool, 81).getItem(54).is(Items.BOOK));
    }

    @Test
    void enderChestOpensThePlayersOwnInventory() throws Exception {
        // Slot 55 is the coal in inventory slot 1; it is placed into ender slot 4.
        ExampleHost host = host("give pocketworkshop:portable_ender_chest;give minecraft:coal 5;use;click 55 0 PICKUP;"
                + "click 4 0 PICKUP;close");
        assertTrue(host.player.getEnderChestInventory().getItem(4).is(Items.COAL));
        // The tool itself gains no CONTAINER component.
        assertFalse(host.player.getInventory().getItem(0).has(DataComponents.CONTAINER));
        assertTrue(play(host, "use;show").contains("'Ender Chest' carried empty\n  slot 4: 5 minecraft:coal"));
    }

    @Test
    void sneakUseDepositsIntoAChestToppingUpFirst() throws Exception {
        // Sneaking turns use on the chest at x 2 into a deposit.
        ExampleHost host = host("give pocketworkshop:portable_chest;place minecraft:chest 2 0 0;sneak on");
        store(host, 1, 10);
        ((ChestBlockEntity) at(host, 2)).loot = List.of(new ItemStack(Items.BOOK));
        // Slot 3 starts four short of a full 64 stack.
        at(host, 2).setItem(3, new ItemStack(Items.COAL, 60));
        String out = play(host, "useon 2 0 0;show");
        // All ten coal move, a sound is played, the tool's list is emptied and it gets a cooldown
        // entry.
        assertTrue(out.contains("Moved 10 items") && out.contains("bundle.drop_contents")
                && out.contains("[container=[]]\ncooldown pocketworkshop:portable_chest 5"), out);
        // Loot unpacked first; slot 3 is topped up before slot 1 is used.
        assertTrue(at(host, 2).getItem(0).is(Items.BOOK));
        // Of the ten coal, four top slot 3 up to 64 and the other six go to slot 1, as slot 0 now
        // holds the unpacked book.
        assertEquals(List.of(64, 6), List.of(at(host, 2).getItem(3).getCount(), at(host, 2).getItem(1).getCount()));
    }

    @Test
    void depositReachesDocksAndItemHandlers() throws Exception {
        // The second chest, in slot 1, is docked at x 8, then slot 0 is selected again.
        ExampleHost host = host("give pocketworkshop:portable_chest;give pocketworkshop:portable_chest;"
                + "place pocketworkshop:docking_station 8 0 0;select 1;useon 8 0 0;select 0;sneak on");
        store(host, 1, 7);
        // Sneak-use on the station moves all seven coal.
        assertTrue(host.run("useon 8 0 0").contains("Moved 7 items"));

        // A block entity that is no container but has Forge's item handler.
        SimpleContainer storage = new SimpleContainer(9);
        // The anonymous block entity is no Container and exposes storage only through the item
        // handler capability.
        host.level.setBlock(new BlockPos(12, 0, 0), new BaseEntityBlock(Block.Properties.of(), () -> new BlockEntityType<>(
                (pos, state) -> new BlockEntity(null, pos, state) {
                    @Override
                    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                        // Any other capability resolves empty.
                        return ForgeCapabilities.ITEM_HANDLER.orEmpty(cap, LazyOptional.of(() -> new InvWrapper(storage)));
                    }
                }, Set.of())).defaultBlockState(), 2);
        store(host, 1, 9);
        // The five ticks let the cooldown from the previous deposit run out.
        assertTrue(play(host, "tick 5;useon 12 0 0").contains("Moved 9 items"));
        // The wrapped container receives the nine coal in slot 0.
        assertEquals(9, storage.getItem(0).getCount());
    }

    @Test
    void depositResultsForEachKindOfTarget() throws Exception {
        // Chests at x 2 and 3, a composter at 6, an empty station at 8 and a barrel at 10.
        ExampleHost host = host("give pocketworkshop:portable_chest;place minecraft:chest 2 0 0;place minecraft:chest 3 0 0;"
                + "place minecraft:composter 6 0 0;place pocketworkshop:docking_station 8 0 0;place minecraft:barrel 10 0 0;sneak on");
        // Neither the composter nor a station with nothing docked is a deposit target, so both
        // pass and set no cooldown.
        assertEquals("useon: PASS\nuseon: PASS\n", play(host, "useon 6 0 0;useon 8 0 0"));
        assertTrue(host.player.getCooldowns().remaining.isEmpty());
        // An empty tool reports nothing to move, yet still sets a cooldown.
        assertTrue(host.run("useon 10 0 0").contains("Nothing to deposit."));
        assertFalse(host.player.getCooldowns().remaining.isEmpty());

        store(host, 1, 10);
        // Every one of the 27 slots in the barrel and in the chest at 3 gets a full coal stack.
        for (int i = 0; i < 27; i++) {
            at(host, 10).setItem(i, new ItemStack(Items.COAL, 64));
            at(host, 3).setItem(i, new ItemStack(Items.COAL, 64));
        }
        assertTrue(play(host, "tick 5;useon 10 0 0").contains("The container is full."));
        // With the tool's own menu open, the deposit into the chest at 2 fails.
        assertTrue(play(host, "tick 5;use;useon 2 0 0").contains("useon: FAIL"));
        ((BaseContainerBlockEntity) at(host, 3)).lock = "key";
        String out = play(host, "close;tick 5;useon 2 0 0;show");
        // Locking the chest at 3 makes use on the chest at 2 fail with the lock message, and the
        // coal stays on the tool.
        assertTrue(out.contains("useon: FAIL\nmessage: Chest is locked!") && out.contains("[container=[10 minecraft:coal]]"), out);
        // Unlocked, the full half passes them to the other.
        ((BaseContainerBlockEntity) at(host, 3)).lock = "";
        // Unlocked, use on the full chest at 3 sends all ten coal to the chest at 2.
        assertTrue(play(host, "tick 5;useon 3 0 0").contains("Moved 10 items"));
        assertEquals(10, at(host, 2).getItem(0).getCount());
    }
}
