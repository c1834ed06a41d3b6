// Stand-in for the host (the game): the data components the mod and the host's items use.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.item.component.BrewingFuel;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.component.ItemContainerContents;

public final class DataComponents {
    /**
     * Types live in this name map here; the game registers them in a built-in registry.
     */
    public static final Map<String, DataComponentType<?>> BY_NAME = new LinkedHashMap<>();
    public static final DataComponentType<CustomData> CUSTOM_DATA = type("custom_data");
    public static final DataComponentType<Integer> MAX_DAMAGE = type("max_damage");
    public static final DataComponentType<Integer> DAMAGE = type("damage");
    public static final DataComponentType<Component> CUSTOM_NAME = type("custom_name");
    public static final DataComponentType<CustomModelData> CUSTOM_MODEL_DATA = type("custom_model_data");
    public static final DataComponentType<ItemContainerContents> CONTAINER = type("container");
    public static final DataComponentType<JukeboxPlayable> JUKEBOX_PLAYABLE = type("jukebox_playable");
    public static final DataComponentType<CookingFuel> COOKING_FUEL = type("cooking_fuel");
    public static final DataComponentType<BrewingFuel> BREWING_FUEL = type("brewing_fuel");

    private DataComponents() {}

    private static <T> DataComponentType<T> type(String name) {
        DataComponentType<T> type = new DataComponentType<>("minecraft:" + name);
        BY_NAME.put(type.name(), type);
        return type;
    }
}
