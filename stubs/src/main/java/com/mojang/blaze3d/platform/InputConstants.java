// Stand-in for the host (the game's client): GLFW's key codes.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_P = 80;

    private InputConstants() {}
}
