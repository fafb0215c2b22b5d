// Stand-in for Minecraft: a humanoid model; its own animation only turns the head.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	protected final ModelPart root;
	public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;
	public boolean crouching;

	public HumanoidModel(ModelPart root) {
		this.root = root;
		head = root.getChild("head"); hat = root.getChild("hat"); body = root.getChild("body");
		rightArm = root.getChild("right_arm"); leftArm = root.getChild("left_arm");
		rightLeg = root.getChild("right_leg"); leftLeg = root.getChild("left_leg");
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Minecraft's version also poses arms, legs and the crouch here.
		head.setRotation(headPitch * ((float) Math.PI / 180F), netHeadYaw * ((float) Math.PI / 180F), 0);
		hat.copyFrom(head);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) { root.render(poseStack, buffer, packedLight, packedOverlay); }
}
