// Stand-in.
package net.createmod.catnip.render;

import dev.engine_room.flywheel.lib.model.baked.*;
import net.minecraft.world.level.block.state.*;

public class CachedBuffers {
	public static final SuperByteBufferCache.Compartment<PartialModel> PARTIAL = new SuperByteBufferCache.Compartment<>();
	/**
	 * Ignores state and caches an empty buffer, unlike Catnip.
	 */
	public static SuperByteBuffer partial(PartialModel partial, BlockState state) { return SuperByteBufferCache.getInstance().get(PARTIAL, partial, SuperByteBuffer::new); }
}
