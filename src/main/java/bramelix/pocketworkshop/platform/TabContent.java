package bramelix.pocketworkshop.platform;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

/** Loader-neutral creative-tab content, adapted per loader at registration. */
@FunctionalInterface
public interface TabContent {
    /**
     * Called whenever the tab's contents are built; stacks are pushed in display order.
     */
    void addTo(Consumer<ItemStack> output);
}
