// Stand-in for the host (the game): translations loaded from lang files.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private Language() {}

    public static void load(Map<String, String> entries) { TRANSLATIONS.putAll(entries); }

    public static String getOrDefault(String key) { return TRANSLATIONS.getOrDefault(key, key); }
}
