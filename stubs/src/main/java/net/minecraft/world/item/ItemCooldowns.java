// Stand-in for the host (the game): per-item cooldowns in ticks.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

public class ItemCooldowns {
    public final Map<Item, Integer> remaining = new LinkedHashMap<>();

    /**
     * Keyed by item here; the game keys cooldowns by cooldown group.
     */
    public void addCooldown(ItemStack stack, int ticks) { remaining.put(stack.getItem(), ticks); }

    public boolean isOnCooldown(ItemStack stack) { return remaining.containsKey(stack.getItem()); }

    public void tick() {
        remaining.replaceAll((item, ticks) -> ticks - 1);
        remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
