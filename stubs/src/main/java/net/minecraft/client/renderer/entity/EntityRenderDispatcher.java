// Stand-in for Minecraft: finds an entity's renderer and draws the entity at its render offset.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class EntityRenderDispatcher {
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
		// Renderers are built on first request per type, throwing if none is registered; Minecraft
		// builds them all on resource reload.
		return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(), type -> {
			EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(type);
			if (provider == null) throw new IllegalStateException("No renderer registered for " + type);
			return provider.create(new EntityRendererProvider.Context());
		});
	}

	public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		EntityRenderer<? super E> renderer = getRenderer(entity);
		Vec3 offset = renderer.getRenderOffset(entity, partialTick);
		poseStack.pushPose();
		poseStack.translate(x + offset.x(), y + offset.y(), z + offset.z());
		renderer.render(entity, rotationYaw, partialTick, poseStack, buffer, packedLight);
		poseStack.popPose();
	}
}
