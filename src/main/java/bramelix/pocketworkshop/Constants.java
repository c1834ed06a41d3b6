/*
 * Holds the mod's shared identity: namespace, display name, a logger named after the display name,
 * and a helper that builds identifiers in that namespace.
 */
package bramelix.pocketworkshop;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Identità comuni (common/) del mod.
 */
public class Constants {
    public static final String MOD_ID = "pocketworkshop";
    public static final String MOD_NAME = "Pocket Workshop";

    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    /** Identificatore con namespace pocketworkshop. */
    public static Identifier id(String path) {
        // For example, id("category") yields pocketworkshop:category.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
