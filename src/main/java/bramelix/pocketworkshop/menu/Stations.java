/*
 * Builds the vanilla crafting, stonecutter, loom, cartography, grindstone and smithing menus as
 * anonymous subclasses whose stillValid always returns true. That is the only change, so these
 * menus stay open even though no station block sits at the access position. Everything else is the
 * vanilla menu's behaviour, driven by the id, inventory and access the caller passes in.
 */
package bramelix.pocketworkshop.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CartographyTableMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.LoomMenu;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.inventory.StonecutterMenu;

/** Ready-made open menus for the vanilla stations. */
public final class Stations {
    /**
     * Private because the class only offers static factories.
     */
    private Stations() {
    }

    /**
     * The id should be the container id the caller opens the menu under; the other five factories
     * follow the same pattern.
     */
    public static AbstractContainerMenu crafting(int id, Inventory inventory, ContainerLevelAccess access) {
        return new CraftingMenu(id, inventory, access) {
            @Override
            public boolean stillValid(Player player) {
                return true;
            }
        };
    }

    public static AbstractContainerMenu stonecutter(int id, Inventory inventory, ContainerLevelAccess access) {
        return new StonecutterMenu(id, inventory, access) {
            @Override
            public boolean stillValid(Player player) {
                return true;
            }
        };
    }

    /**
     * The loom still consumes banners and dyes in the usual way; only the block check is dropped.
     */
    public static AbstractContainerMenu loom(int id, Inventory inventory, ContainerLevelAccess access) {
        return new LoomMenu(id, inventory, access) {
            @Override
            public boolean stillValid(Player player) {
                return true;
            }
        };
    }

    public static AbstractContainerMenu cartography(int id, Inventory inventory, ContainerLevelAccess access) {
        return new CartographyTableMenu(id, inventory, access) {
            @Override
            public boolean stillValid(Player player) {
                return true;
            }
        };
    }

    /**
     * The grindstone's slot handling is untouched; only the validity check differs.
     */
    public static AbstractContainerMenu grindstone(int id, Inventory inventory, ContainerLevelAccess access) {
        return new GrindstoneMenu(id, inventory, access) {
            @Override
            public boolean stillValid(Player player) {
                return true;
            }
        };
    }

    /**
     * Smithing recipes and template slots work as in vanilla.
     */
    public static AbstractContainerMenu smithing(int id, Inventory inventory, ContainerLevelAccess access) {
        return new SmithingMenu(id, inventory, access) {
            @Override
            public boolean stillValid(Player player) {
                return true;
            }
        };
    }
}
