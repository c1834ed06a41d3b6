// Stand-in for the host (the game): one synced number of a menu.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    public abstract int get();

    public abstract void set(int value);

    public static DataSlot standalone() {
        int[] value = new int[1];
        return shared(value, 0);
    }

    public static DataSlot shared(int[] values, int index) {
        return new DataSlot() {
            public int get() { return values[index]; }
            public void set(int value) { values[index] = value; }
        };
    }

    public static DataSlot forContainer(ContainerData data, int index) {
        return new DataSlot() {
            public int get() { return data.get(index); }
            public void set(int value) { data.set(index, value); }
        };
    }
}
