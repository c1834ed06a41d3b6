package bramelix.pocketworkshop.init;

import bramelix.pocketworkshop.ModRegistry;
import bramelix.pocketworkshop.menu.CampfireMenu;
import bramelix.pocketworkshop.menu.JukeboxMenu;
import bramelix.pocketworkshop.menu.TripleChestMenu;

import java.util.function.Supplier;

import net.minecraft.world.inventory.MenuType;

/**
 * Registry dei tipi di menu del mod.
 *
 * I campi ancorano gli oggetti supplier-backed registrati sotto {@code pocketworkshop}.
 */
public class ModMenus {

    /**
     * The ids triple_chest, campfire and jukebox sit under the pocketworkshop namespace.
     * ModClient.registerScreens binds a screen to each of these three types, and to no others.
     */
    public static final Supplier<MenuType<TripleChestMenu>> TRIPLE_CHEST =
            ModRegistry.REGISTRAR.menu("triple_chest", TripleChestMenu::new);
    public static final Supplier<MenuType<CampfireMenu>> CAMPFIRE =
            ModRegistry.REGISTRAR.menu("campfire", CampfireMenu::new);
    public static final Supplier<MenuType<JukeboxMenu>> JUKEBOX =
            ModRegistry.REGISTRAR.menu("jukebox", JukeboxMenu::new);

    /** Punto comune d'ingresso (chiamato da {@link ModRegistry#init}); {@code <clinit>} registra i tipi. */
    public static void init() {}
}
