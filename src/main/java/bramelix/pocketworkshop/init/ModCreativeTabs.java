package bramelix.pocketworkshop.init;

import bramelix.pocketworkshop.ModRegistry;
import bramelix.pocketworkshop.platform.CreativeTabSpec;
import bramelix.pocketworkshop.platform.VanillaTabs;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Scheda creativa della mod, comune (common/). Ospita ogni oggetto comune
 * ({@link ItemRegister#ALL}).
 */
public class ModCreativeTabs {

    /**
     * The icon is built lazily from the crafting table supplier. VanillaTabs.SPAWN_EGGS is passed
     * to the spec alongside the title.
     */
    public static final Supplier<CreativeModeTab> MOD_TAB =
            ModRegistry.REGISTRAR.creativeTab("creative_mode_tab",
                    new CreativeTabSpec(VanillaTabs.SPAWN_EGGS,
                            Component.translatable("itemGroup.pocketworkshop"),
                            () -> new ItemStack(ItemRegister.CRAFTING_TABLE.get()),
                            output -> {
                                // ALL is read only when the tab is displayed, so every entry added
                                // during class initialization is listed in registration order.
                                for (Supplier<? extends Item> item : ItemRegister.ALL) {
                                    output.accept(new ItemStack(item.get()));
                                }
                            }));

    /** Punto comune d'ingresso (chiamato da {@link ModRegistry#init}); {@code <clinit>} registra il tab. */
    public static void init() {}
}
