// Stand-in for the host (the game): an item type with its default components and behaviour hooks.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    final Map<DataComponentType<?>, Object> components;
    final int maxStackSize;
    final int enchantable;
    private final String descriptionId;
    private final ItemStackTemplate craftingRemainder;

    public Item(Properties properties) {
        components = properties.components;
        maxStackSize = properties.maxStackSize;
        enchantable = properties.enchantable;
        craftingRemainder = properties.remainder;
        // Without an id this gives item.unnamed; the game throws when the item id is not set.
        descriptionId = properties.id == null ? "item.unnamed"
                : (properties.blockPrefix ? "block." : "item.") + properties.id.location().getNamespace() + "."
                        + properties.id.location().getPath();
    }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        int maxStackSize = 64;
        int enchantable;
        ResourceKey<Item> id;
        boolean blockPrefix;
        ItemStackTemplate remainder;

        /**
         * Kept as a field of the item here; the game stores the size as a component on each stack.
         */
        public Properties stacksTo(int size) { maxStackSize = size; return this; }

        public Properties durability(int damage) {
            components.put(DataComponents.MAX_DAMAGE, damage);
            components.put(DataComponents.DAMAGE, 0);
            return stacksTo(1);
        }

        public Properties setId(ResourceKey<Item> key) { id = key; return this; }

        public Properties useBlockDescriptionPrefix() { blockPrefix = true; return this; }

        public Properties enchantable(int value) { enchantable = value; return this; }

        public Properties craftRemainder(Item item) { remainder = new ItemStackTemplate(item, 1); return this; }

        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() { };
    }

    @Override
    public Item asItem() { return this; }

    public String getDescriptionId() { return descriptionId; }

    public Component getName(ItemStack stack) { return Component.translatable(descriptionId); }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    public ItemStackTemplate getCraftingRemainder() { return craftingRemainder; }

    public boolean canFitInsideContainerItems() { return true; }

    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, EquipmentSlot slot) {
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
            Consumer<Component> tooltip, TooltipFlag flag) {
    }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
}
