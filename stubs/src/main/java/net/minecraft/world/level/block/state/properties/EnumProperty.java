// Stand-in for the host (the game).
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class EnumProperty<E extends Enum<E>> extends Property<E> {
    private final List<E> values;

    @SafeVarargs
    public EnumProperty(String name, E... values) {
        super(name);
        @SuppressWarnings("unchecked") E[] all = (E[]) values.getClass().getComponentType().getEnumConstants();
        this.values = List.of(values.length > 0 ? values : all);
    }

    @Override
    public List<E> values() { return values; }

    /**
     * Gives only the name, unlike the game, whose property text also lists the value class and
     * values.
     */
    @Override
    public String toString() { return name(); }
}
