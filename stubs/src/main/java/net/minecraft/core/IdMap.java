// Stand-in for the host (the game): numeric ids for values.
package net.minecraft.core;

public interface IdMap<T> {
    int getId(T value);

    T byId(int id);
}
