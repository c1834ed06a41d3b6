/*
 * Drives an ExampleHost through its text commands to check the docking station block: placing it,
 * docking a portable chest, and reaching the chest's contents through the block entity, its item
 * handler and a sneaking deposit. It also covers breaking and saving the station. Each test builds
 * a fresh host and calls docked first, which leaves a station at AT facing west with a chest of 64
 * coal docked. Later steps rely on that state, such as chest slot 0 holding 64 coal and the
 * player's slot 2 keeping one spare station.
 */
package bramelix.pocketworkshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bramelix.pocketworkshop.block.DockingStationBlock;
import bramelix.pocketworkshop.block.DockingStationBlockEntity;

import example.host.ExampleHost;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

/** Job 15: the docking station holds a portable tool and exposes a docked chest's contents. */
class DockingStationTest {

    /**
     * One block above 0 0 2, where docked places the station by clicking the top face of that
     * block; every inspect, useon and break on 0 1 2 targets it.
     */
    private static final BlockPos AT = new BlockPos(0, 1, 2);

    /** Places a station and docks a portable chest holding 64 coal; the station is returned. */
    private static DockingStationBlockEntity docked(ExampleHost host) {
        // The order of these gives fixes the hotbar slots used below: chest in 0, coal in 1, two
        // stations in 2, of which placing uses one, leaving the count of 1 checked later.
        host.run("give pocketworkshop:portable_chest");
        host.run("give minecraft:coal 64");
        host.run("give pocketworkshop:docking_station 2");
        host.run("select 2");
        // Yaw 90 before placing is what the WEST facing asserted in the first test depends on.
        host.player.setYRot(90);
        host.run("useon 0 0 2 up");
        host.run("select 0");
        host.run("use");
        // In the chest's 9x3 menu, slots 0 to 26 are the chest and 54 onward the hotbar, so 55 is
        // hotbar slot 1, the coal; a quick move shifts all 64 into the chest.
        host.run("click 55 0 QUICK_MOVE");
        host.run("close");
        // Using the station with the filled chest in hand docks it and empties the hand.
        host.run("useon 0 1 2");
        return (DockingStationBlockEntity) host.level.getBlockEntity(AT);
    }

    /**
     * Checks the docked state through inspect, then takes coal out through the block entity and
     * shows that an empty-handed use returns the chest with what is left.
     */
    @Test
    void docksAChestAndGivesItBack() throws Exception {
        ExampleHost host = new ExampleHost();
        DockingStationBlockEntity dock = docked(host);
        assertEquals(Direction.WEST, host.level.getBlockState(AT).getValue(DockingStationBlock.FACING));
        assertEquals(1, host.player.getInventory().getItem(2).getCount());
        assertTrue(host.player.getMainHandItem().isEmpty());
        // Each expected line is checked by substring, so extra lines and their order don't matter.
        String shown = host.run("inspect 0 1 2");
        // The comparator values agree with 1 + floor(14 × fullness): one full slot of 27 gives 1 +
        // floor(14/27) = 1.
        for (String line : List.of("comparator 1", "slot 0: 64 minecraft:coal", "renderer tool pocketworkshop:portable_chest",
                "renderer facing WEST",
                "renderer drew item pocketworkshop:portable_chest at 0.5,1.25,0.5 turned 270", "update tag {Tool={id=pocketworkshop:portable_chest, count=1, components={}}}")) {
            assertTrue(shown.contains(line), line);
        }

        // Removing 14 through the block entity changes the docked chest itself, so the chest
        // handed back carries 64 − 14 = 50.
        dock.removeItem(0, 14);
        host.run("useon 0 1 2");
        assertEquals("1 pocketworkshop:portable_chest [container=[50 minecraft:coal]]", host.player.getMainHandItem().toString());
        assertTrue(dock.tool().isEmpty());
        assertTrue(host.run("inspect 0 1 2").contains("update tag {Empty=true}"));
    }

    /**
     * Fills all 27 chest slots to reach signal 15, shows that slot 27 lies past the chest and is
     * refused, then shows that a slotless tool refuses everything.
     */
    @Test
    void comparatorAndSlotsPastTheChest() throws Exception {
        ExampleHost host = new ExampleHost();
        DockingStationBlockEntity dock = docked(host);
        // Slots 1 to 26 are filled here and slot 0 already holds 64, so all 27 are full and 1 +
        // floor(14 × 27/27) = 15.
        for (int i = 1; i < 27; i++) dock.setItem(i, new ItemStack(Items.COAL, 64));
        assertTrue(host.run("inspect 0 1 2").contains("comparator 15"));
        // Slot 27 is past the 27 chest slots, so this set is expected to change nothing.
        dock.setItem(27, new ItemStack(Items.COAL, 64));
        assertFalse(dock.canPlaceItem(27, new ItemStack(Items.COAL)));
        assertTrue(dock.getItem(27).isEmpty());

        // A tool without slots takes nothing anywhere.
        host.run("give pocketworkshop:portable_furnace");
        host.run("select 1");
        // Whatever the station holds after this use offers no slot, so slot 0 refuses coal and the
        // signal falls to 0.
        host.run("useon 0 1 2");
        assertFalse(dock.canPlaceItem(0, new ItemStack(Items.COAL)));
        assertTrue(host.run("inspect 0 1 2").contains("comparator 0"));
    }

    /**
     * Works through the UP-side item handler, a sneaking deposit from a second chest and breaking
     * the block, then checks that the dropped chest kept every change.
     */
    @Test
    void itemHandlerAndDepositReachTheContentsAndBreakingDropsThem() throws Exception {
        ExampleHost host = new ExampleHost();
        DockingStationBlockEntity dock = docked(host);
        IItemHandler handler = dock.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().orElseThrow();
        // Slot 1 was empty, so all 5 coal fit and an empty remainder comes back.
        assertTrue(handler.insertItem(1, new ItemStack(Items.COAL, 5), false).isEmpty());
        // Slot 0 held 64, so taking 3 leaves 61.
        assertEquals(3, handler.extractItem(0, 3, false).getCount());
        // Slot 40 is past the chest's 27 slots, so the whole stack of 2 is returned.
        assertEquals(2, handler.insertItem(40, new ItemStack(Items.COAL, 2), false).getCount());

        // A second chest is filled with 7 coal the same way docked filled the first, again through
        // menu slot 55.
        host.run("give pocketworkshop:portable_chest");
        host.run("give minecraft:coal 7");
        host.run("use");
        host.run("click 55 0 QUICK_MOVE");
        host.run("close");
        // Sneaking makes the use below move the held chest's 7 items into the docked chest.
        host.run("sneak on");
        assertTrue(host.run("useon 0 1 2").contains("Moved 7 items"));

        assertTrue(host.run("break 0 1 2").contains("pocketworkshop:docking_station"));
        List<String> drops = host.level.getEntities().stream().filter(ItemEntity.class::isInstance)
                .map(e -> ((ItemEntity) e).getItem().toString()).toList();
        // The totals add up: 61 left in slot 0, 5 in slot 1 and 7 deposited make 73, shown as 64
        // and 9.
        assertTrue(drops.contains("1 pocketworkshop:portable_chest [container=[64 minecraft:coal, 9 minecraft:coal]]"), drops.toString());
    }

    /**
     * Saves the docked station to a tag and loads it into a new block entity with the same
     * position and state.
     */
    @Test
    void savesAndLoadsUnchanged() throws Exception {
        ExampleHost host = new ExampleHost();
        DockingStationBlockEntity dock = docked(host);
        DockingStationBlockEntity loaded = new DockingStationBlockEntity(AT, host.level.getBlockState(AT));
        loaded.loadWithComponents(new TagValueInput(dock.saveWithoutMetadata(host.level.registryAccess())));
        assertTrue(ItemStack.matches(dock.tool(), loaded.tool()));
        assertEquals("64 minecraft:coal", loaded.getItem(0).toString());
        // Slot 26, the chest's last, still accepts coal, so the loaded entity knows the docked
        // tool's slots and not just its stack.
        assertTrue(loaded.canPlaceItem(26, new ItemStack(Items.COAL)));
    }
}
