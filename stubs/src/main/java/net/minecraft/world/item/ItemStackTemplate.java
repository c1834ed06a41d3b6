// Stand-in for the host (the game): what a stack is made from, such as a crafting remainder.
package net.minecraft.world.item;

public record ItemStackTemplate(Item item, int count) {
    public ItemStack create() { return new ItemStack(item, count); }
}
