// Stand-in for the host (the game): an int resolved against a loot context; here a constant.
package net.minecraft.world.level.storage.loot.providers.number.ints;

import java.util.function.Function;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface ResolvableInt {
    int get(LootContext context, int fallback);

    static ResolvableInt constant(int value) { return (context, fallback) -> value; }

    static <T> int getFromItem(ItemStack stack, DataComponentType<T> type, Function<T, ResolvableInt> field,
            LootContext context, int fallback) {
        T component = stack.get(type);
        return component == null ? fallback : field.apply(component).get(context, fallback);
    }
}
