/*
 * Boots an ExampleHost and checks, through the built-in registries filtered to the mod's
 * namespace, what the mod registered and in which order. It then checks that the shipped recipe
 * loaded and that the tooltip text appears only with Shift.
 */
package bramelix.pocketworkshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bramelix.pocketworkshop.init.ItemRegister;
import bramelix.pocketworkshop.recipe.BookshelfUpgradeRecipe;

import example.host.ExampleHost;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Jobs 1 and 17: booting through Main registers everything; tooltips show with Shift. */
class StartTest {

    /**
     * Keeps the ids in Constants.MOD_ID's namespace and returns their paths in the key set's
     * iteration order, which the list equality checks below depend on.
     */
    private static List<String> ours(Set<Identifier> ids) {
        return ids.stream().filter(id -> id.getNamespace().equals(Constants.MOD_ID)).map(Identifier::getPath).toList();
    }

    @Test
    void bootRegistersTheModsContentAndItsTab() throws Exception {
        ExampleHost host = new ExampleHost();
        List<String> items = ours(BuiltInRegistries.ITEM.entries().keySet());
        assertEquals(55, items.size());
        assertEquals(List.of("triple_chest", "campfire", "jukebox"), ours(BuiltInRegistries.MENU.entries().keySet()));
        assertEquals(List.of("docking_station"), ours(BuiltInRegistries.BLOCK.entries().keySet()));
        assertEquals(List.of("docking_station"), ours(BuiltInRegistries.BLOCK_ENTITY_TYPE.entries().keySet()));
        assertEquals(List.of("bookshelf_upgrade"), ours(BuiltInRegistries.RECIPE_SERIALIZER.entries().keySet()));
        assertEquals(List.of("creative_mode_tab"), ours(BuiltInRegistries.CREATIVE_MODE_TAB.entries().keySet()));

        // Taking the value at index 0 assumes the mod's tab comes first among the registry's
        // values.
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.values().get(0);
        assertEquals("Pocket Workshop", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(ItemRegister.CRAFTING_TABLE.get()));
        // The tab is placed after the spawn eggs tab.
        assertEquals("minecraft:spawn_eggs", tab.tabsBefore().get(0).location().toString());
        // The tab shows exactly the items of ItemRegister.ALL in their order, and the next check
        // ties that order to the registry's item paths.
        assertEquals(ItemRegister.ALL.stream().map(Supplier::get).toList(),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertEquals(items, ItemRegister.ALL.stream().map(s -> BuiltInRegistries.ITEM.getKey((Item) s.get()).getPath()).toList());

        // The shipped recipe JSON was read through the registered serializer.
        assertTrue(host.server.getRecipeManager().getRecipes().stream().anyMatch(r ->
                r.id().toString().equals("pocketworkshop:bookshelf_upgrade") && r.value() instanceof BookshelfUpgradeRecipe));
    }

    /**
     * The furnace's description appears with shift and is absent without it.
     */
    @Test
    void tooltipTextShowsWhileShiftIsHeld() throws Exception {
        ExampleHost host = new ExampleHost();
        host.run("give pocketworkshop:portable_furnace");
        assertTrue(host.run("tooltip 0 shift").contains("Opens a furnace"));
        assertFalse(host.run("tooltip 0").contains("Opens a furnace"));
    }
}
