// Stand-in for the host (the game): a namespaced id.
package net.minecraft.resources;

public record Identifier(String getNamespace, String getPath) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }

    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

    /**
     * Accepts any text without checking it, unlike the game, which throws on invalid characters.
     */
    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    public static Identifier tryParse(String id) {
        return id == null || id.isEmpty() || !id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? null : parse(id);
    }

    @Override
    public String toString() { return getNamespace + ":" + getPath; }
}
