// Stand-in.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);
	default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) { Vector3f v = pose.pose().transformPosition(x, y, z, new Vector3f()); return addVertex(v.x, v.y, v.z); }
	/**
	 * Drops the colour, unlike Minecraft's buffers, which record it.
	 */
	default VertexConsumer setColor(float r, float g, float b, float a) { return this; }
}
