// Stand-in for the host (the game): a block state property with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T> {
    private final String name;

    protected Property(String name) { this.name = name; }

    public String name() { return name; }

    public abstract List<T> values();
}
