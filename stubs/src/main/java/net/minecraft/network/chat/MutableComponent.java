// Stand-in for the host (the game): a text with a style; withStyle changes this component.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translated;
    private final Object[] args;
    private ChatFormatting style;

    MutableComponent(String text, boolean translated, Object... args) {
        this.text = text;
        this.translated = translated;
        this.args = args;
    }

    /**
     * Replaces any earlier formatting, unlike the game, where withStyle adds the formatting to the
     * existing style, so bold then red keeps both.
     */
    public MutableComponent withStyle(ChatFormatting formatting) {
        style = formatting;
        return this;
    }

    public ChatFormatting getStyle() { return style; }

    public String getKey() { return text; }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, translated, args);
        copy.style = style;
        return copy;
    }

    @Override
    public String getString() {
        if (!translated) return text;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        try {
            return String.format(Language.getOrDefault(text), shown);
        } catch (RuntimeException e) {
            return Language.getOrDefault(text);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.text.equals(text) && Arrays.equals(c.args, args) && c.style == style;
    }

    @Override
    public int hashCode() { return text.hashCode(); }

    @Override
    public String toString() { return style == null ? getString() : getString() + " (" + style.name().toLowerCase() + ")"; }
}
