// Stand-in for the host (the game): an enchantment with its levels and costs.
package net.minecraft.world.item.enchantment;

public record Enchantment(String name, int maxLevel, int minCostBase, int minCostPerLevel) {
    public int getMinCost(int level) { return minCostBase + (level - 1) * minCostPerLevel; }
}
