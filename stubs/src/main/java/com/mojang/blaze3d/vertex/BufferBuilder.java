// Stand-in.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class BufferBuilder implements VertexConsumer {
	/**
	 * Keeps positions only, not Minecraft's encoded vertex data.
	 */
	public final List<Vector3f> vertices = new ArrayList<>();
	@Override public VertexConsumer addVertex(float x, float y, float z) { vertices.add(new Vector3f(x, y, z)); return this; }
}
