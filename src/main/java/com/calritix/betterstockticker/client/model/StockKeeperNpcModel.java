/*
 * Poses the NPC's player model from data stored on the entity, not from movement. Each part is
 * reset to its baked default, then rotated by the stored degrees and shifted by the stored
 * offsets. A crouch preset, head tracking toward the local player and an idle arm sway are then
 * layered on top. Finally the outer skin layers copy their base parts, so they follow every
 * change.
 */
package com.calritix.betterstockticker.client.model;

import com.calritix.betterstockticker.entity.StockKeeperNpcEntity;
import com.calritix.betterstockticker.entity.StockKeeperNpcOffset;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.Rotations;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * A player model posed like an armor stand: each part takes the NPC's rotation and position
 * instead of a walk animation.
 */
@OnlyIn(Dist.CLIENT)
public class StockKeeperNpcModel extends PlayerModel<StockKeeperNpcEntity> {
    public StockKeeperNpcModel(ModelPart root, boolean slim) {
        super(root, slim);
    }

    @Override
    public void setupAnim(StockKeeperNpcEntity npc, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // crouching is set before posing, so the PlayerModel fields agree with the preset for this
        // frame.
        this.crouching = npc.isCrouchingPreset();
        pose(this.head, npc, StockKeeperNpcEntity.Part.HEAD);
        pose(this.body, npc, StockKeeperNpcEntity.Part.BODY);
        pose(this.leftArm, npc, StockKeeperNpcEntity.Part.LEFT_ARM);
        pose(this.rightArm, npc, StockKeeperNpcEntity.Part.RIGHT_ARM);
        pose(this.leftLeg, npc, StockKeeperNpcEntity.Part.LEFT_LEG);
        pose(this.rightLeg, npc, StockKeeperNpcEntity.Part.RIGHT_LEG);
        // The crouch offsets are added after the stored positions, so they shift a custom pose
        // rather than replace it.
        if (this.crouching) {
            // Lowers the upper body and pulls the legs back, as a sneaking player stands.
            this.head.y += 4.2F;
            this.body.y += 3.2F;
            this.leftArm.y += 3.2F;
            this.rightArm.y += 3.2F;
            this.leftLeg.z += 4.0F;
            this.rightLeg.z += 4.0F;
            this.leftLeg.y += 0.2F;
            this.rightLeg.y += 0.2F;
        }
        // Head tracking is added to the stored head rotation, so a tilted head stays tilted while
        // it turns.
        if (npc.isLookAtPlayer()) {
            lookAtViewer(npc);
        }
        if (npc.isIdleAnimation()) {
            // A slow sway of the arms, so a standing keeper does not look frozen.
            float sway = Mth.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
            float swing = Mth.sin(ageInTicks * 0.067F) * 0.05F;
            this.rightArm.zRot += sway;
            this.leftArm.zRot -= sway;
            this.rightArm.xRot += swing;
            this.leftArm.xRot -= swing;
        }
        // These copies must come last, or the outer layers would lag behind the crouch, look and
        // sway changes.
        this.hat.copyFrom(this.head);
        this.jacket.copyFrom(this.body);
        this.leftSleeve.copyFrom(this.leftArm);
        this.rightSleeve.copyFrom(this.rightArm);
        this.leftPants.copyFrom(this.leftLeg);
        this.rightPants.copyFrom(this.rightLeg);
    }

    /**
     * resetPose returns the part to its baked default. Without it, the position offsets would add
     * up again on every frame. The stored angles are in degrees and ModelPart takes radians.
     */
    private static void pose(ModelPart part, StockKeeperNpcEntity npc, StockKeeperNpcEntity.Part which) {
        Rotations rotation = npc.getPartPose(which);
        Rotations position = npc.getPartPos(which);
        part.resetPose();
        part.setRotation(rotation.getX() * Mth.DEG_TO_RAD, rotation.getY() * Mth.DEG_TO_RAD, rotation.getZ() * Mth.DEG_TO_RAD);
        part.x += position.getX();
        part.y += position.getY();
        part.z += position.getZ();
    }

    /** Turns the head toward the local player, within the neck's reach, on top of its pose. */
    private void lookAtViewer(StockKeeperNpcEntity npc) {
        Player viewer = Minecraft.getInstance().player;
        // There is no local player while the client has no world, and then the head keeps its
        // pose.
        if (viewer == null) {
            return;
        }
        // Aims from where the offset draws the head.
        StockKeeperNpcOffset offset = npc.isSkipRenderOffset() ? StockKeeperNpcOffset.ZERO : npc.getPositionOffset();
        Vec3 delta = viewer.getEyePosition().subtract(npc.getEyePosition().add(offset.x(), offset.y(), offset.z()));
        // Subtracting 90 turns atan2's angle into Minecraft yaw, then the body rotation makes it
        // relative to the body, wrapped to -180..180. For example, a viewer due south with body
        // yaw 0 gives atan2(1, 0) = 90, then 90 - 90 = 0, so the head faces straight ahead.
        float yaw = Mth.wrapDegrees((float) Math.toDegrees(Math.atan2(delta.z(), delta.x())) - 90.0F - npc.yBodyRot);
        // A viewer below the eye gives a negative atan2 result, and the minus turns that into a
        // positive pitch, which tilts the head down.
        float pitch = (float) -Math.toDegrees(Math.atan2(delta.y(), Math.sqrt(delta.x() * delta.x() + delta.z() * delta.z())));
        // The clamps keep the head within 75 degrees of yaw and 40 degrees of pitch from its pose.
        this.head.yRot += Mth.clamp(yaw, -75.0F, 75.0F) * Mth.DEG_TO_RAD;
        this.head.xRot += Mth.clamp(pitch, -40.0F, 40.0F) * Mth.DEG_TO_RAD;
    }
}
