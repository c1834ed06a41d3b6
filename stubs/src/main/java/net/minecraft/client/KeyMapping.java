// Stand-in for the host (the game's client): a key binding and its queued presses.
package net.minecraft.client;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private final String name;
    private final int defaultKey;
    private final Category category;
    private int clickCount;

    public KeyMapping(String name, int defaultKey, Category category) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.category = category;
    }

    public String getName() { return name; }

    /**
     * Returns a raw key code here, where the game returns an InputConstants.Key.
     */
    public int getDefaultKey() { return defaultKey; }

    public void click() { clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }

    @Override
    public String toString() { return name + " (key " + defaultKey + ", " + category.id() + ")"; }
}
