/*
 * Holds ready-made registry keys for the vanilla creative tabs, suitable as the after anchor of a
 * CreativeTabSpec.
 */
package bramelix.pocketworkshop.platform;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

/**
 * Keys for vanilla creative tabs ({@code minecraft:*}) so mods can place tabs
 * after them.
 */
public final class VanillaTabs {

    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = of("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> COMBAT = of("combat");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = of("ingredients");
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = of("spawn_eggs");

    private VanillaTabs() {}

    /**
     * Puts the bare name in the default namespace and the creative tab registry, so "combat"
     * becomes minecraft:combat; no check is made that such a tab exists.
     */
    private static ResourceKey<CreativeModeTab> of(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
    }
}
