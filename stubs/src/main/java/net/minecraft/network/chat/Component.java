// Stand-in for the host (the game): chat text, literal or translated.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, true, args); }

    static MutableComponent literal(String text) { return new MutableComponent(text, false); }

    String getString();

    MutableComponent copy();
}
