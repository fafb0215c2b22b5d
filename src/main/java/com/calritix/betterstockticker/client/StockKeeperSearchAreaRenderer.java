/*
 * Draws a light-blue line box around the NPC's search area, recomputed every frame. It draws only
 * during the after-translucent-blocks stage, and only while the crosshair's entity hit is a Stock
 * Keeper NPC.
 */
package com.calritix.betterstockticker.client;

import com.calritix.betterstockticker.keeper.StockKeeperNpcSupport;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

/**
 * Outlines the area in which a Stock Keeper NPC looks for a linked ticker, while the crosshair is
 * on that NPC.
 */
@OnlyIn(Dist.CLIENT)
public final class StockKeeperSearchAreaRenderer {
    private StockKeeperSearchAreaRenderer() {
    }

    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The event fires once for each render stage. Drawing in just one stage keeps the box from
        // being drawn several times per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        if (!(minecraft.hitResult instanceof EntityHitResult hit) || !StockKeeperNpcSupport.isStockKeeperNpc(hit.getEntity())) {
            return;
        }
        // Level geometry is drawn relative to the camera.
        Vec3 camera = event.getCamera().getPosition();
        PoseStack poseStack = event.getPoseStack();
        // The push and pop keep the camera translation from leaking into the rendering that
        // follows.
        poseStack.pushPose();
        poseStack.translate(-camera.x(), -camera.y(), -camera.z());
        // The RGBA values 0.3, 0.8, 1.0, 1.0 give an opaque light blue. The box comes from
        // searchArea around the NPC's block position, not its exact position.
        LevelRenderer.renderLineBox(poseStack, minecraft.renderBuffers().bufferSource().getBuffer(RenderType.lines()),
                StockKeeperNpcSupport.searchArea(hit.getEntity().blockPosition()), 0.3F, 0.8F, 1.0F, 1.0F);
        poseStack.popPose();
    }
}
