// Stand-in for the host (the game): a seedable random source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() { return create(System.nanoTime()); }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public void setSeed(long s) { random.setSeed(s); }
            public int nextInt(int bound) { return random.nextInt(bound); }
            public int nextInt() { return random.nextInt(); }
            public float nextFloat() { return random.nextFloat(); }
        };
    }

    void setSeed(long seed);

    int nextInt(int bound);

    int nextInt();

    float nextFloat();
}
