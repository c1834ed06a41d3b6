/*
 * Runs the portable furnace kinds, the soul campfire and the brewing stand through scripted
 * commands and checks menu slots, the menu's data slot values, the tool's model flags and dropped
 * experience. Most tests cook with the menu open, then close it and tick to see work go on while
 * the tool is carried, reopening to read the results. Helpers read a menu slot as text, all data
 * slot values in order, an inventory stack, and the custom model data flags of the tool in slot 0.
 */
package bramelix.pocketworkshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bramelix.pocketworkshop.menu.CampfireMenu;

import example.host.ExampleHost;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BrewingFuel;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.providers.number.floats.ResolvableFloat;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

import org.junit.jupiter.api.Test;

/** Jobs 7, 8 and 9: portable furnaces, campfires and the brewing stand, open and carried. */
class CookingTest {

    /**
     * Runs each line in order, discarding output, and returns the host for chaining.
     */
    private static ExampleHost play(ExampleHost host, String... lines) {
        for (String line : lines) host.run(line);
        return host;
    }

    private static String slot(ExampleHost host, int i) { return host.player.containerMenu.getSlot(i).getItem().toString(); }

    private static List<Integer> data(ExampleHost host) { return host.player.containerMenu.dataSlots.stream().map(d -> d.get()).toList(); }

    private static ItemStack inv(ExampleHost host, int i) { return host.player.getInventory().getItem(i); }

    /**
     * Throws NullPointerException if the tool has no CUSTOM_MODEL_DATA.
     */
    private static List<Boolean> litFlags(ExampleHost host) { return inv(host, 0).get(DataComponents.CUSTOM_MODEL_DATA).flags(); }

    @Test
    void furnaceCooksWhileOpenThenByBatchesWhileCarried() throws Exception {
        ExampleHost host = play(new ExampleHost(), "give pocketworkshop:portable_furnace", "give minecraft:raw_iron 3",
                "give minecraft:coal 2", "use", "click 31 0 QUICK_MOVE", "click 32 0 QUICK_MOVE", "tick 199");
        // The fuel click lit the fire and cooked one tick; 199 more finish the 200-tick recipe.
        assertEquals("1 minecraft:iron_ingot", slot(host, 2));
        // Of coal's 1600 burn ticks, 1401 remain; cooking restarted at 0 of 200 after the first
        // ingot.
        assertEquals(List.of(1401, 1600, 0, 200), data(host));
        // The one flag is the lit state the tool's model reads.
        assertEquals(List.of(true), litFlags(host));
        // 0.7 + 0.7 stored: one whole point is paid out.
        assertTrue(host.run("tick 200").contains("entity: experience orb of 1"));
        assertEquals("2 minecraft:iron_ingot", slot(host, 2));

        host.run("close");
        // Closed, cooking goes on: 0.4 left over plus the third ingot's 0.7 passes one again.
        assertTrue(host.run("tick 200").contains("entity: experience orb of 1"));
        host.run("tick 1020");
        // With no raw iron left, the fire burns out and the lit flag turns false.
        assertEquals(List.of(false), litFlags(host));
        host.run("use");
        // The second coal was never needed, so it is still in the fuel slot.
        assertEquals("1 minecraft:coal", slot(host, 1));
        assertEquals("3 minecraft:iron_ingot", slot(host, 2));
    }

    @Test
    void furnaceKindsTakeOnlyTheirRecipesAndReadFuelThroughTheirBlock() throws Exception {
        ExampleHost host = play(new ExampleHost(), "give pocketworkshop:portable_smoker", "give minecraft:raw_iron",
                "give minecraft:coal", "give minecraft:beef", "use", "click 31 0 QUICK_MOVE");
        // Raw iron has no smoking recipe, so the shift-click leaves it in inventory slot 1.
        assertEquals("1 minecraft:raw_iron", inv(host, 1).toString());
        // Placed by hand, raw iron neither lights the smoker nor cooks.
        play(host, "click 31 0 PICKUP", "click 0 0 PICKUP", "click 32 0 QUICK_MOVE", "tick 20");
        assertEquals("1 minecraft:coal", slot(host, 1));
        // Raw iron in the input does not light the coal: nothing burns and progress stays at 0.
        assertEquals(List.of(0, 0, 0, 200), data(host));
        play(host, "click 0 0 PICKUP", "click 31 0 PICKUP", "click 33 0 QUICK_MOVE", "tick 99");
        // Beef cooks in the smoker's 100 ticks: one from the click that lit it plus 99.
        assertEquals("1 minecraft:cooked_beef", slot(host, 2));

        host = play(new ExampleHost(), "give pocketworkshop:portable_blast_furnace", "give minecraft:raw_iron",
                "give minecraft:coal");
        // Custom fuel on the coal gives 30 burn ticks when the context's block state is a default
        // blast furnace, 0 otherwise.
        inv(host, 2).set(DataComponents.COOKING_FUEL, new CookingFuel((ctx, fallback) ->
                ctx.params().values().get(LootContextParams.BLOCK_STATE) == Blocks.BLAST_FURNACE.defaultBlockState() ? 30 : 0,
                ResolvableFloat.constant(2F)));
        play(host, "use", "click 31 0 QUICK_MOVE", "click 32 0 QUICK_MOVE");
        // Burns 30 ticks in a blast furnace; speed 2 halves the 100-tick blasting time.
        assertEquals(List.of(30, 30, 1, 50), data(host));
    }

    @Test
    void campfireCooksFourLanesAndItsScreenShowsThem() throws Exception {
        ExampleHost host = play(new ExampleHost(), "give pocketworkshop:portable_soul_campfire", "give minecraft:beef 5",
                "give minecraft:raw_iron", "use", "click 36 0 PICKUP", "click 0 1 PICKUP", "click 1 1 PICKUP",
                "click 2 1 PICKUP", "click 3 1 PICKUP", "click 4 0 PICKUP", "click 37 0 QUICK_MOVE", "tick 294");
        // The output refused the last beef and the lanes refused raw iron.
        assertEquals("1 minecraft:beef", host.player.containerMenu.getCarried().toString());
        assertEquals("1 minecraft:raw_iron", inv(host, 2).toString());
        // Lanes 0 to 3 are 300, 299, 298 and 297 ticks into 600, each started one click later; the
        // last value is 1 for the soul flame.
        assertEquals(List.of(300, 299, 298, 297, 600, 600, 600, 600, 1), data(host));
        // Lane 0 at 300 of 600 gives 0.5 on the client's menu.
        assertEquals(0.5F, ((CampfireMenu) host.clientMenu).progress(0));
        String shown = host.run("show");
        // Half progress fills round(16 * 0.5) = 8 pixels, 169 to 177, four pixels tall.
        assertTrue(shown.contains("fill 169,74 to 177,78"));
        assertTrue(shown.contains("texture minecraft:textures/block/soul_campfire_fire.png"));

        host.run("tick 306");
        // 306 more ticks bring even lane 3 from 297 to 603, past 600.
        for (int lane = 4; lane < 8; lane++) assertEquals("1 minecraft:cooked_beef", slot(host, lane));
        // The carried beef goes into lane 0 and cooks while the tool is carried.
        play(host, "click 0 0 PICKUP", "close", "tick 600", "use");
        assertEquals("2 minecraft:cooked_beef", slot(host, 4));
    }

    @Test
    void brewingStandTurnsWaterIntoAwkwardPotionsAfter400Ticks() throws Exception {
        ExampleHost host = play(new ExampleHost(), "give pocketworkshop:portable_brewing_stand",
                "give minecraft:blaze_powder", "give minecraft:nether_wart 2", "give minecraft:water_bottle",
                "give minecraft:water_bottle", "give minecraft:water_bottle", "use", "click 33 0 QUICK_MOVE",
                "click 34 0 QUICK_MOVE", "click 35 0 QUICK_MOVE", "click 36 0 QUICK_MOVE", "click 37 0 QUICK_MOVE",
                "tick 397");
        // The first bottle started it; four clicks and 397 ticks later one tick is left.
        assertEquals(List.of(1, 19, 400, 20), data(host));
        host.run("tick");
        // The last tick turns all three water bottles into awkward potions.
        for (int i = 0; i < 3; i++) assertEquals("1 minecraft:awkward_potion", slot(host, i));
    }

    @Test
    void brewingFollowsFuelSpeedCancelsOnIngredientSwapAndGoesOnCarried() throws Exception {
        ExampleHost host = play(new ExampleHost(), "give pocketworkshop:portable_brewing_stand",
                "give minecraft:blaze_powder", "give minecraft:nether_wart 2", "give minecraft:water_bottle");
        // Replaces blaze powder's fuel with 20 uses and speed 2 on the stack in inventory slot 1.
        inv(host, 1).set(DataComponents.BREWING_FUEL, new BrewingFuel(ResolvableInt.constant(20), ResolvableFloat.constant(2F)));
        play(host, "use", "click 33 0 QUICK_MOVE", "click 34 0 QUICK_MOVE", "click 35 0 QUICK_MOVE", "tick 100");
        // Speed 2 halves the total to 200, and after 100 ticks the first value reads 100.
        assertEquals(List.of(100, 19, 200, 20), data(host));
        // Taking the nether wart out cancels the brew, resetting the first value to 0.
        host.run("click 3 0 PICKUP");
        assertEquals(0, data(host).get(0));
        host.run("click 3 0 PICKUP");
        // Putting it back restarts the brew and spends another fuel use, leaving 18.
        assertEquals(List.of(200, 18, 200, 20), data(host));

        play(host, "close", "tick 199", "use");
        // 199 ticks are one short of 200, so the bottle is still water.
        assertEquals("1 minecraft:water_bottle", slot(host, 0));
        play(host, "close", "tick 20", "use");
        assertEquals("1 minecraft:awkward_potion", slot(host, 0));
        // Twenty more carried ticks finish it, using one of the two nether warts.
        assertEquals("1 minecraft:nether_wart", slot(host, 3));
    }
}
