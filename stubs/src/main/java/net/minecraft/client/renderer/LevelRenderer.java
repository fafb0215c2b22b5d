// Stand-in for Minecraft: the world renderer's box outline.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.phys.*;

public class LevelRenderer {
	public static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
		double[] xs = {box.minX, box.maxX}, ys = {box.minY, box.maxY}, zs = {box.minZ, box.maxZ};
		for (int c = 0; c < 8; c++) {
			for (int bit = 1; bit < 8; bit <<= 1) {
				if ((c & bit) != 0) continue;
				int d = c | bit;
				// No normals are set here, unlike Minecraft's lines, which carry one per vertex.
				consumer.addVertex(poseStack.last(), (float) xs[c & 1], (float) ys[c >> 1 & 1], (float) zs[c >> 2]).setColor(r, g, b, a);
				consumer.addVertex(poseStack.last(), (float) xs[d & 1], (float) ys[d >> 1 & 1], (float) zs[d >> 2]).setColor(r, g, b, a);
			}
		}
	}
}
