// Stand-in for the host (the game): a count of an item with its data components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    /** A stack as a map of its id, count and components (component values are kept as they are). */
    public static final Codec<ItemStack> CODEC = Codec.of(stack -> {
        Map<String, Object> tree = new LinkedHashMap<>();
        tree.put("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        tree.put("count", stack.getCount());
        Map<String, Object> components = new LinkedHashMap<>();
        stack.components.forEach((type, value) -> components.put(type.name(), value));
        tree.put("components", components);
        return tree;
    }, tree -> {
        Map<?, ?> map = (Map<?, ?>) tree;
        // Neither the count nor the item is checked here; the game's codec rejects air and counts
        // outside 1 to 99.
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse((String) map.get("id"))),
                ((Number) map.get("count")).intValue());
        stack.components.clear();
        ((Map<?, ?>) map.get("components")).forEach((name, value) ->
                stack.components.put(DataComponents.BY_NAME.get((String) name), value));
        return stack;
    });

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = this.item == null ? new LinkedHashMap<>() : new LinkedHashMap<>(this.item.components);
    }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { if (this != EMPTY) this.count = count; }

    public void grow(int amount) { setCount(count + amount); }

    public void shrink(int amount) { grow(-amount); }

    public void limitSize(int max) { if (!isEmpty() && count > max) setCount(max); }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack result = copyWithCount(taken);
        shrink(taken);
        return result;
    }

    public ItemStack copy() { return copyWithCount(getCount()); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public boolean is(Item other) { return getItem() == other; }

    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.isIn(tag, getItem()); }

    public boolean has(DataComponentType<?> type) { return !isEmpty() && components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return isEmpty() ? null : (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }

    public <T> T set(DataComponentType<T> type, T value) {
        if (this == EMPTY) return null;
        @SuppressWarnings("unchecked") T previous = (T) (value == null ? components.remove(type) : components.put(type, value));
        return previous;
    }

    public <T> T remove(DataComponentType<? extends T> type) { return set(type, null); }

    public DataComponentPatch getComponentsPatch() {
        Map<DataComponentType<?>, Optional<?>> changes = new LinkedHashMap<>();
        components.forEach((type, value) -> {
            if (!Objects.equals(getItem().components.get(type), value)) changes.put(type, Optional.of(value));
        });
        getItem().components.keySet().forEach(type -> {
            if (!components.containsKey(type)) changes.put(type, Optional.empty());
        });
        return new DataComponentPatch(changes);
    }

    public void applyComponents(DataComponentPatch patch) {
        if (this == EMPTY) return;
        patch.changes().forEach((type, value) -> {
            if (value.isPresent()) components.put(type, value.get());
            else components.remove(type);
        });
    }

    /**
     * Read from the item here, so a stack cannot change it; the game reads the stack's own max
     * stack size component.
     */
    public int getMaxStackSize() { return getItem().maxStackSize; }

    public boolean isStackable() { return getMaxStackSize() > 1; }

    public boolean isEnchantable() { return getItem().enchantable > 0; }

    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }

    public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBroken) {
        Integer max = get(DataComponents.MAX_DAMAGE);
        // Unbreaking and the unbreakable component are not checked here, unlike the game.
        if (max == null || amount <= 0 || (player != null && player.isCreative())) return;
        int damage = getDamageValue() + amount;
        set(DataComponents.DAMAGE, damage);
        if (damage >= max) {
            Item broken = getItem();
            shrink(1);
            set(DataComponents.DAMAGE, 0);
            onBroken.accept(broken);
        }
    }

    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : getItem().getName(this);
    }

    /**
     * Gives only the name and the item's own text; the game also adds lines such as enchantments
     * and durability.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        return lines;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    @Override
    public String toString() {
        if (isEmpty()) return "empty";
        String id = getCount() + " " + getItem();
        Map<DataComponentType<?>, Optional<?>> patch = getComponentsPatch().changes();
        // Adds the changed components, which the game's version leaves out.
        return patch.isEmpty() ? id : id + " " + patch.entrySet().stream()
                .map(e -> e.getKey().name().replace("minecraft:", "") + "=" + e.getValue().map(String::valueOf).orElse("-"))
                .toList();
    }
}
