// Stand-in for Minecraft: bakes a layer into parts; every layer here is a player body, slim arms on the slim layer.
package net.minecraft.client.model.geom;

import java.util.*;

public class EntityModelSet {
	public ModelPart bakeLayer(ModelLayerLocation layer) {
		float armY = layer.equals(ModelLayers.PLAYER_SLIM) ? 2.5F : 2.0F;
		Map<String, ModelPart> parts = new LinkedHashMap<>();
		part(parts, PartPose.ZERO, "head", "hat", "body", "jacket");
		part(parts, PartPose.offset(-5, armY, 0), "right_arm", "right_sleeve");
		part(parts, PartPose.offset(5, armY, 0), "left_arm", "left_sleeve");
		part(parts, PartPose.offset(-1.9F, 12, 0), "right_leg", "right_pants");
		part(parts, PartPose.offset(1.9F, 12, 0), "left_leg", "left_pants");
		return new ModelPart(parts);
	}

	private static void part(Map<String, ModelPart> parts, PartPose pose, String... names) {
		for (String name : names) { ModelPart p = new ModelPart(Map.of()); p.setInitialPose(pose); parts.put(name, p); }
	}
}
