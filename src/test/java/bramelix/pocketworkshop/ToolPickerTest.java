/*
 * Tests the /pocketworkshop command and the open key. With no tools the command reports that; with
 * one tool it opens that tool's menu directly. With several, a one-row picker shows a copy of each
 * tool stack with its components, and clicking an icon opens that tool. The second test checks
 * that the picker lets nothing move, and that the command does nothing while another menu is open
 * and fails for a source without a player.
 */
package bramelix.pocketworkshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bramelix.pocketworkshop.item.PortableEnchantingTable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import example.host.ExampleHost;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;

import org.junit.jupiter.api.Test;

/** Job 16: /pocketworkshop and the open key. */
class ToolPickerTest {

    @Test
    void commandOpensTheOnlyToolOrAPickerWhoseIconOpensItsTool() throws Exception {
        ExampleHost host = new ExampleHost();
        assertTrue(host.run("/pocketworkshop").contains("message: You have no portable tools."));
        host.run("give pocketworkshop:portable_furnace");
        host.run("/pocketworkshop");
        assertTrue(host.run("show").contains("menu minecraft:furnace 'Furnace'"));
        host.run("close");

        host.run("give pocketworkshop:portable_chest");
        host.run("give pocketworkshop:portable_enchanting_table");
        // A model data with one true flag marks the furnace stack so its picker copy can be
        // compared.
        CustomModelData lit = new CustomModelData(List.of(), List.of(true), List.of(), List.of());
        host.player.getInventory().getItem(0).set(DataComponents.CUSTOM_MODEL_DATA, lit);
        ItemStack chest = host.player.getInventory().getItem(1);
        chest.set(DataComponents.CUSTOM_NAME, Component.literal("Loot"));
        PortableEnchantingTable.setBookshelves(host.player.getInventory().getItem(2), 7);
        host.run("key");
        host.run("tick");
        assertTrue(host.run("show").contains("menu minecraft:generic_9x1 'Pocket Workshop'"));
        var menu = host.player.containerMenu;
        // Picker slots follow inventory order, furnace, chest and table, each keeping its name,
        // model data or stored shelves.
        assertEquals(lit, menu.getSlot(0).getItem().get(DataComponents.CUSTOM_MODEL_DATA));
        assertEquals("Loot", menu.getSlot(1).getItem().getHoverName().getString());
        assertEquals(7, PortableEnchantingTable.bookshelves(menu.getSlot(2).getItem()));

        // Clicking the chest icon opens the chest's 9x3 menu.
        host.run("click 1 0 PICKUP");
        assertTrue(host.run("show").contains("menu minecraft:generic_9x3"));
    }

    @Test
    void pickerMovesNothingAndTheCommandNeedsAFreePlayer() throws Exception {
        ExampleHost host = new ExampleHost();
        host.run("give pocketworkshop:portable_furnace");
        host.run("give pocketworkshop:portable_chest");
        host.run("/pocketworkshop");
        var picker = host.player.containerMenu;
        // In a 9x1 menu, the hotbar starts at 36, so 36 and 37 are the furnace and the chest;
        // neither click may move them.
        host.run("click 36 0 QUICK_MOVE");
        host.run("click 37 0 QUICK_CRAFT");
        host.run("/pocketworkshop"); // another menu is open: nothing happens
        assertTrue(host.player.containerMenu == picker && picker.getCarried().isEmpty());
        assertFalse(host.player.getInventory().getItem(0).isEmpty() || host.player.getInventory().getItem(1).isEmpty());
        // With a source built from null there is no player, and the command throws a syntax
        // exception.
        assertThrows(CommandSyntaxException.class, () ->
                host.server.getCommands().getDispatcher().execute("pocketworkshop", new CommandSourceStack(null)));
    }
}
