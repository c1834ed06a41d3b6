/*
 * Registers every item of the mod through ModRegistry.REGISTRAR and keeps each returned supplier
 * in ALL, in registration order. Registration happens during class initialization: the static
 * fields register in textual order, then the static block adds one dyed shulker box and one bed
 * per colour, 32 items that live only in ALL. Calling init() forces that initialization. Each
 * factory gets properties with stack size 1 and its registry id, plus the tooltip key built from
 * its tooltip name.
 */
package bramelix.pocketworkshop.init;

import bramelix.pocketworkshop.Constants;
import bramelix.pocketworkshop.ModRegistry;
import bramelix.pocketworkshop.block.DockingStationItem;
import bramelix.pocketworkshop.item.PortableAnvil;
import bramelix.pocketworkshop.item.PortableBed;
import bramelix.pocketworkshop.item.PortableBrewingStand;
import bramelix.pocketworkshop.item.PortableCampfire;
import bramelix.pocketworkshop.item.PortableChest;
import bramelix.pocketworkshop.item.PortableEnchantingTable;
import bramelix.pocketworkshop.item.PortableEnderChest;
import bramelix.pocketworkshop.item.PortableFurnace;
import bramelix.pocketworkshop.item.PortableJukebox;
import bramelix.pocketworkshop.item.PortableStation;
import bramelix.pocketworkshop.menu.Stations;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/**
 * Item della mod.
 *
 * <p>Ogni item è registrato con stack massimo 1 (salvo la docking station) e una chiave
 * di tooltip {@code tooltip.pocketworkshop.<nome>}.
 */
public class ItemRegister {

  /** Ogni item della mod, in ordine di registrazione. */
  public static final List<Supplier<? extends Item>> ALL = new ArrayList<>();

  /**
   * Sixteen colour names, read by the loops in the static block; they must stay declared above
   * that block, since static initializers run in textual order and the loops would otherwise see
   * null.
   */
  private static final String[] COLORS = {"white", "orange", "magenta", "light_blue", "yellow", "lime",
      "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};

  // ---- Stazioni: menù condiviso tramite PortableStation ----
  public static final Supplier<Item> CRAFTING_TABLE = station("portable_crafting_table", "container.crafting", Stations::crafting);
  /**
   * Stations differ only in the title key and menu factory handed to the shared PortableStation
   * item.
   */
  public static final Supplier<Item> STONECUTTER = station("portable_stonecutter", "container.stonecutter", Stations::stonecutter);
  public static final Supplier<Item> LOOM = station("portable_loom", "container.loom", Stations::loom);
  public static final Supplier<Item> CARTOGRAPHY_TABLE = station("portable_cartography_table", "container.cartography_table", Stations::cartography);
  public static final Supplier<Item> GRINDSTONE = station("portable_grindstone", "container.grindstone_title", Stations::grindstone);
  public static final Supplier<Item> SMITHING_TABLE = station("portable_smithing_table", "container.upgrade", Stations::smithing);

  // ---- Incantesimi e incudine ----
  public static final Supplier<Item> ENCHANTING_TABLE = register("portable_enchanting_table", PortableEnchantingTable::new);
  /**
   * Only the anvil adds a durability (25) on top of the shared properties.
   */
  public static final Supplier<Item> ANVIL = register("portable_anvil", (p, tip) -> new PortableAnvil(p.durability(25), tip));

  // ---- Cucine ----
  public static final Supplier<Item> FURNACE = register("portable_furnace", (p, tip) -> new PortableFurnace(p, tip, PortableFurnace.Kind.FURNACE));
  public static final Supplier<Item> BLAST_FURNACE = register("portable_blast_furnace", (p, tip) -> new PortableFurnace(p, tip, PortableFurnace.Kind.BLAST_FURNACE));
  public static final Supplier<Item> SMOKER = register("portable_smoker", (p, tip) -> new PortableFurnace(p, tip, PortableFurnace.Kind.SMOKER));
  /**
   * The plain and soul campfires share the portable_campfire tooltip key; the boolean selects the
   * soul variant.
   */
  public static final Supplier<Item> CAMPFIRE = register("portable_campfire", "portable_campfire", (p, tip) -> new PortableCampfire(p, tip, false));
  public static final Supplier<Item> SOUL_CAMPFIRE = register("portable_soul_campfire", "portable_campfire", (p, tip) -> new PortableCampfire(p, tip, true));

  // ---- Pozioni e musica ----
  public static final Supplier<Item> BREWING_STAND = register("portable_brewing_stand", PortableBrewingStand::new);
  public static final Supplier<Item> JUKEBOX = register("portable_jukebox", PortableJukebox::new);

  // ---- Contenitori ----
  public static final Supplier<Item> CHEST = register("portable_chest", (p, tip) -> new PortableChest(p, tip, PortableChest.Kind.CHEST));
  public static final Supplier<Item> DOUBLE_CHEST = register("portable_double_chest", (p, tip) -> new PortableChest(p, tip, PortableChest.Kind.DOUBLE_CHEST));
  public static final Supplier<Item> TRIPLE_CHEST = register("portable_triple_chest", (p, tip) -> new PortableChest(p, tip, PortableChest.Kind.TRIPLE_CHEST));
  public static final Supplier<Item> BARREL = register("portable_barrel", (p, tip) -> new PortableChest(p, tip, PortableChest.Kind.BARREL));
  public static final Supplier<Item> BOOKSHELF = register("portable_chiseled_bookshelf", (p, tip) -> new PortableChest(p, tip, PortableChest.Kind.BOOKSHELF));
  public static final Supplier<Item> ENDER_CHEST = register("portable_ender_chest", PortableEnderChest::new);
  /**
   * The base shulker box shares its tooltip key with the sixteen dyed ones registered in the
   * static block.
   */
  public static final Supplier<Item> SHULKER_BOX = register("portable_shulker_box", "portable_shulker_box",
      (p, tip) -> new PortableChest(p, tip, PortableChest.Kind.SHULKER_BOX));

  // ---- Piazzabili ----
  public static final Supplier<Item> DOCKING_STATION = register("docking_station",
      (p, tip) -> new DockingStationItem(ModBlocks.DOCKING_STATION.get(),
          p.stacksTo(64).useBlockDescriptionPrefix(), tip));

  // ---- Una per tinta, generate: shulker box e letti ----
  static {
    // For "white" this registers portable_white_shulker_box with tooltip key
    // tooltip.pocketworkshop.portable_shulker_box.
    for (String color : COLORS) {
      register("portable_" + color + "_shulker_box", "portable_shulker_box",
          (p, tip) -> new PortableChest(p, tip, PortableChest.Kind.SHULKER_BOX));
    }
    // Runs after the shulker loop, so in ALL all sixteen dyed shulker boxes come before the beds,
    // which share the portable_bed tooltip.
    for (String color : COLORS) {
      register("portable_" + color + "_bed", "portable_bed", PortableBed::new);
    }
  }

  /**
   * titleKey and factory are captured by the lambda and used only when the registrar builds the
   * item.
   */
  private static Supplier<Item> station(String name, String titleKey, PortableStation.MenuFactory factory) {
    return register(name, (p, tip) -> new PortableStation(p, tip, titleKey, factory));
  }

  /**
   * Shorthand for items whose tooltip key uses their own registry name.
   */
  private static Supplier<Item> register(String name, BiFunction<Item.Properties, String, Item> factory) {
    return register(name, name, factory);
  }

  /**
   * Registra un item sotto il nome {@code name}, con la chiave di tooltip ricavata da
   * {@code tooltipName}, e lo aggiunge a {@link #ALL}.
   */
  private static Supplier<Item> register(String name, String tooltipName,
      BiFunction<Item.Properties, String, Item> factory) {
    // The factory runs lazily inside the supplier, so the item is built when the registrar asks
    // for it. The stack size 1 set here is only a baseline: DOCKING_STATION calls stacksTo(64) on
    // the same properties and overrides it.
    Supplier<Item> item = ModRegistry.REGISTRAR.item(name, () -> factory.apply(
        new Item.Properties().stacksTo(1)
            .setId(ResourceKey.create(Registries.ITEM, Constants.id(name))),
        "tooltip.pocketworkshop." + tooltipName));
    // ALL stores the supplier rather than the item, so nothing is built at this point.
    ALL.add(item);
    return item;
  }

  /**
   * The empty body is enough: the first call initializes the class, which runs every registration
   * above exactly once.
   */
  public static void init() {
  }
}
