// Stand-in for the host (the game): a crafting recipe with its own matching code.
package net.minecraft.world.item.crafting;

public abstract class CustomRecipe implements CraftingRecipe {
    @Override
    public boolean isSpecial() { return true; }

    @Override
    public CraftingBookCategory category() { return CraftingBookCategory.MISC; }

    @Override
    public PlacementInfo placementInfo() { return PlacementInfo.create(java.util.List.of()); }
}
