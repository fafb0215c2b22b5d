// Stand-in.
package com.simibubi.create;

import dev.engine_room.flywheel.lib.model.baked.*;
import net.minecraft.resources.*;

public class AllPartialModels {
	public static final PartialModel LOGISTICS_HAT = PartialModel.of(ResourceLocation.fromNamespaceAndPath("create", "entity/logistics_hat"));
}
