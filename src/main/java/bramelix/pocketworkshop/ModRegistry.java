package bramelix.pocketworkshop;

import bramelix.pocketworkshop.init.ItemRegister;
import bramelix.pocketworkshop.init.ModBlocks;
import bramelix.pocketworkshop.init.ModCreativeTabs;
import bramelix.pocketworkshop.init.ModMenus;
import bramelix.pocketworkshop.init.ModRecipes;
import bramelix.pocketworkshop.platform.Registrar;
import bramelix.pocketworkshop.platform.StorageAccess;

import java.util.ServiceLoader;

/**
 * Punto di aggancio alla piattaforma.
 *
 * <p>Il {@link Registrar} e lo {@link StorageAccess} vengono caricati via
 * {@link ServiceLoader}; se manca un'implementazione l'avvio fallisce.
 */
public class ModRegistry {

  /** Registrar attivo per questa piattaforma. */
  public static final Registrar REGISTRAR;
  /** Accesso allo storage dei container per questa piattaforma. */
  public static final StorageAccess STORAGE;

  static {
    // Both lookups run once, on first use of this class. A missing service throws here, and the
    // class then fails to initialize.
    REGISTRAR = platformImpl(Registrar.class);
    STORAGE = platformImpl(StorageAccess.class);
  }

  private static <T> T platformImpl(Class<T> service) {
    // The lookup uses this class's loader. Only the first implementation found is used.
    return ServiceLoader.load(service, ModRegistry.class.getClassLoader())
        .findFirst()
        .orElseThrow(() -> new IllegalStateException(service.getSimpleName() + " non trovato per pocketworkshop"));
  }

  /**
   * Forza l'esecuzione degli inizializzatori di registro in quest'ordine: menu, blocchi,
   * item, ricette, creative tab.
   */
  public static void init() {
    // Each call only loads a holder class so that its static fields register. Menus and blocks
    // come before items, because items build the docking station from ModBlocks. Creative tabs
    // come last.
    initMenuRegistry();
    initBlockRegistry();
    initItemRegistry();
    initRecipeRegistry();
    initCreativeTabRegistry();
  }

  private static void initMenuRegistry() { ModMenus.init(); }

  private static void initBlockRegistry() { ModBlocks.init(); }

  private static void initItemRegistry() { ItemRegister.init(); }

  private static void initRecipeRegistry() { ModRecipes.init(); }

  private static void initCreativeTabRegistry() { ModCreativeTabs.init(); }
}
