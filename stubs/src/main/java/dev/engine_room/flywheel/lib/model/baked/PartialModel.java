// Stand-in.
package dev.engine_room.flywheel.lib.model.baked;

import net.minecraft.client.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.*;

public final class PartialModel {
	private final ResourceLocation modelLocation;
	private PartialModel(ResourceLocation modelLocation) { this.modelLocation = modelLocation; }
	/**
	 * Makes a new instance per call, unlike Flywheel, which reuses one per location.
	 */
	public static PartialModel of(ResourceLocation modelLocation) { return new PartialModel(modelLocation); }
	public BakedModel get() { return Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(modelLocation)); }
}
