package bramelix.pocketworkshop.platform;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/**
 * Declares a creative tab once so every loader can build and register it.
 */
public record CreativeTabSpec(
        ResourceKey<CreativeModeTab> after,
        Component title,
        Supplier<ItemStack> icon,
        TabContent content) {
}
