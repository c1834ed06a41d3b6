/*
 * Gives fuel burn times from Fabric's FuelRegistry, looked up by the stack's method_7909 value.
 */
package bramelix.pocketworkshop.platform;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_3956;

public class FabricPlatform implements Platform {
	@Override
	public int burnTime(class_1799 fuel, class_3956<?> type) {
		Integer time = fuel.method_7960() ? null : FuelRegistry.INSTANCE.get(fuel.method_7909());
		// A true method_7960 or an unregistered item leaves time null, which becomes 0, so callers
		// never get null.
		return time == null ? 0 : time;
	}
}
