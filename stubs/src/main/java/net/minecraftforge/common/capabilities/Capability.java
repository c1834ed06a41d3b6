// Stand-in for the host (Forge): a capability token.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public final class Capability<T> {
    private final String name;

    public Capability(String name) { this.name = name; }

    public <R> LazyOptional<R> orEmpty(Capability<R> asked, LazyOptional<T> instance) {
        return asked == this ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public String toString() { return name; }
}
