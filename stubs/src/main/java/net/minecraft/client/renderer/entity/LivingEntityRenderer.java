// Stand-in for Minecraft: turns the body, lets the model animate and draws it with the entity's texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import com.mojang.math.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected M model;

	/**
	 * shadowRadius is ignored here; Minecraft stores it as the shadow size.
	 */
	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); this.model = model; }

	public M getModel() { return model; }

	protected void setupRotations(T entity, PoseStack poseStack, float bob, float yBodyRot, float partialTick, float scale) { poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - yBodyRot)); }

	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		poseStack.pushPose();
		float ageInTicks = entity.tickCount + partialTick;
		setupRotations(entity, poseStack, ageInTicks, entity.yBodyRot, partialTick, 1.0F);
		poseStack.scale(-1.0F, -1.0F, 1.0F);
		poseStack.translate(0.0F, -1.501F, 0.0F);
		// Limb swing and its amount are fixed at zero and no render layers are drawn, unlike
		// Minecraft.
		model.setupAnim(entity, 0.0F, 0.0F, ageInTicks, Mth.wrapDegrees(entity.yHeadRot - entity.yBodyRot), entity.getXRot());
		model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityTranslucent(getTextureLocation(entity))), packedLight, 0, -1);
		poseStack.popPose();
		super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
	}
}
