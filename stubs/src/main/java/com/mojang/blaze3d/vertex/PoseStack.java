// Stand-in for the host (the game's client): a stack of poses.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();
    private Matrix4f pose = new Matrix4f();

    public void pushPose() { poses.push(new Matrix4f(pose)); }

    public void popPose() { pose = poses.pop(); }

    public void translate(float x, float y, float z) { pose.translate(x, y, z); }

    public void mulPose(Quaternionf rotation) { pose.rotate(rotation); }

    /** Where the pose stands and how far it is turned about the vertical axis, in degrees. */
    @Override
    public String toString() {
        Vector3f at = pose.getTranslation(new Vector3f());
        Vector3f turn = pose.getNormalizedRotation(new Quaternionf()).getEulerAnglesYXZ(new Vector3f());
        return at.x + "," + at.y + "," + at.z + " turned " + Math.floorMod(Math.round(Math.toDegrees(turn.y)), 360);
    }
}
