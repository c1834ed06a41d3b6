// Stand-in for the host (the game's client): a stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();
    private float[] pose = new float[3];

    public void pushPose() { poses.push(pose.clone()); }

    public void popPose() { pose = poses.pop(); }

    public void translate(float x, float y, float z) { pose[0] += x; pose[1] += y; pose[2] += z; }

    @Override
    public String toString() { return pose[0] + "," + pose[1] + "," + pose[2]; }
}
