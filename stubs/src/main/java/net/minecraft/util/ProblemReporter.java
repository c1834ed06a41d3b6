// Stand-in for the host (the game): where save problems are reported.
package net.minecraft.util;

public interface ProblemReporter {
    ProblemReporter DISCARDING = message -> { };

    void report(String message);
}
