// Stand-in for the host (the game): the components a stack sets or removes against its item's.
package net.minecraft.core.component;

import java.util.Map;
import java.util.Optional;

public record DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) {
}
