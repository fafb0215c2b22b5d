// Stand-in for Minecraft: baked models; a standalone model is baked only when it was registered and its file exists.
package net.minecraft.client.resources.model;

import java.util.*;

public class ModelManager {
	private final BakedModel missing = new BakedModel() { };
	private final Map<ModelResourceLocation, BakedModel> baked = new HashMap<>();

	public BakedModel getMissingModel() { return missing; }
	public BakedModel getModel(ModelResourceLocation id) { return baked.getOrDefault(id, missing); }

	public void bakeStandalone(ModelResourceLocation id) {
		String path = "assets/" + id.id().getNamespace() + "/models/" + id.id().getPath() + ".json";
		if (ModelManager.class.getClassLoader().getResource(path) != null) baked.put(id, new BakedModel() { });
	}
}
