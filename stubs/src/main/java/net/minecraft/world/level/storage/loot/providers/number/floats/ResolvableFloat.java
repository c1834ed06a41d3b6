// Stand-in for the host (the game): a float resolved against a loot context; here a constant.
package net.minecraft.world.level.storage.loot.providers.number.floats;

import java.util.function.Function;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface ResolvableFloat {
    float get(LootContext context, float fallback);

    static ResolvableFloat constant(float value) { return (context, fallback) -> value; }

    static <T> float getFromItem(ItemStack stack, DataComponentType<T> type, Function<T, ResolvableFloat> field,
            LootContext context, float fallback) {
        T component = stack.get(type);
        return component == null ? fallback : field.apply(component).get(context, fallback);
    }
}
