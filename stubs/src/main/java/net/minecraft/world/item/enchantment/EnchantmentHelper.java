// Stand-in for the host (the game): enchanting costs and offers, plain functions of the random seed.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    /** The cost of a slot: more power gives higher costs; the last slot costs at least twice the power. */
    public static int getEnchantmentCost(RandomSource random, int slot, int power, ItemStack stack) {
        if (!stack.isEnchantable()) return 0;
        power = Math.min(power, 15);
        int base = random.nextInt(8) + 1 + (power >> 1) + random.nextInt(power + 1);
        return slot == 0 ? Math.max(base / 3, 1) : slot == 1 ? base * 2 / 3 + 1 : Math.max(base, power * 2);
    }

    /** Offers for a cost: one enchantment at the highest level the cost reaches, sometimes more. */
    public static List<EnchantmentInstance> selectEnchantment(RandomSource random, ItemStack stack, int cost,
            Stream<Holder<Enchantment>> available) {
        List<EnchantmentInstance> candidates = new ArrayList<>();
        available.forEach(holder -> {
            for (int level = holder.value().maxLevel(); level > 0; level--) {
                if (cost >= holder.value().getMinCost(level)) {
                    candidates.add(new EnchantmentInstance(holder, level));
                    break;
                }
            }
        });
        List<EnchantmentInstance> selected = new ArrayList<>();
        for (int chance = cost; !candidates.isEmpty() && (selected.isEmpty() || random.nextInt(50) <= chance); chance /= 2) {
            selected.add(candidates.remove(random.nextInt(candidates.size())));
        }
        return selected;
    }
}
