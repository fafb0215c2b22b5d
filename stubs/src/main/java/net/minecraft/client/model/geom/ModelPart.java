// Stand-in for Minecraft: a model part, posed and drawn as one vertex at its origin; the skin layers mod's injector is built in.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import dev.tr7zw.skinlayers.accessor.*;
import dev.tr7zw.skinlayers.api.*;
import java.util.*;
import org.joml.*;

public final class ModelPart implements ModelPartInjector {
	public float x, y, z, xRot, yRot, zRot;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.ZERO;
	private Mesh injectedMesh;

	public ModelPart(Map<String, ModelPart> children) { this.children = children; }

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) throw new java.util.NoSuchElementException("Can't find part " + name);
		return child;
	}
	public void setInitialPose(PartPose pose) { initialPose = pose; resetPose(); }
	public void resetPose() { x = initialPose.x(); y = initialPose.y(); z = initialPose.z(); xRot = initialPose.xRot(); yRot = initialPose.yRot(); zRot = initialPose.zRot(); }
	public void setRotation(float xRot, float yRot, float zRot) { this.xRot = xRot; this.yRot = yRot; this.zRot = zRot; }
	public void copyFrom(ModelPart o) { x = o.x; y = o.y; z = o.z; xRot = o.xRot; yRot = o.yRot; zRot = o.zRot; }

	/**
	 * Has no visible or skipDraw check; Minecraft skips hidden parts and their children.
	 */
	public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
		poseStack.pushPose();
		poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
		poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
		consumer.addVertex(poseStack.last(), 0, 0, 0);
		children.values().forEach(c -> c.render(poseStack, consumer, packedLight, packedOverlay));
		poseStack.popPose();
	}

	@Override public void setInjectedMesh(Mesh mesh, OffsetProvider offset) { injectedMesh = mesh; }
	@Override public Mesh getInjectedMesh() { return injectedMesh; }
}
