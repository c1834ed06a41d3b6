package bramelix.pocketworkshop.platform;

import java.util.ServiceLoader;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

/** Servizi specifici del loader, agganciati con il JDK ServiceLoader
 *  (vedi META-INF/services). */
public interface Platform {

    /**
     * This is resolved once at interface initialization; if no provider is on the classpath, the
     * first access throws IllegalStateException.
     */
    Platform INSTANCE = ServiceLoader.load(Platform.class, Platform.class.getClassLoader())
            .findFirst()
            .orElseThrow(() -> new IllegalStateException("Platform non trovata"));

    /** Tempo di combustione dell'item per il RecipeType dato. */
    int burnTime(ItemStack fuel, RecipeType<?> type);
}
