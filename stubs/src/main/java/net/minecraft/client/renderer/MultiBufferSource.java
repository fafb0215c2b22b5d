// Stand-in for Minecraft: gives a vertex buffer per kind of batch.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType type);

	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, BufferBuilder> batches = new HashMap<>();
		@Override public BufferBuilder getBuffer(RenderType type) { return batches.computeIfAbsent(type, t -> new BufferBuilder()); }
		public void endBatch() { batches.clear(); }
	}
}
