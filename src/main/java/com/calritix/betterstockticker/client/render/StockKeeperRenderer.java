/*
 * Renders the Stock Keeper block's extra models on each frame through a block entity renderer. It
 * rotates the pose stack to the block's FACING and draws three baked standalone models into one
 * cutout buffer, with the block's light and overlay.
 */
package com.calritix.betterstockticker.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws the Stock Keeper block's blaze, goggles and clipboard, turned to the block's facing. The
 * three models are standalone, registered in ModelEvent.RegisterAdditional.
 */
@OnlyIn(Dist.CLIENT)
public class StockKeeperRenderer implements BlockEntityRenderer<StockTickerBlockEntity> {
    /**
     * Each location is standalone, so the model manager looks it up as a loose model and not as a
     * block-state variant.
     */
    public static final ModelResourceLocation BLAZE_MODEL = model("block/stock_keeper/blaze");
    public static final ModelResourceLocation BLAZE_GOGGLES_MODEL = model("block/stock_keeper/blaze_goggles");
    public static final ModelResourceLocation CLIPBOARD_AND_CALC_MODEL = model("block/stock_keeper/clipboard_and_calc");

    /**
     * Taken from the provider context, so the renderer uses the same model renderer as ordinary
     * blocks.
     */
    private final BlockRenderDispatcher blockRenderer;

    public StockKeeperRenderer(BlockEntityRendererProvider.Context context) {
        this.blockRenderer = context.getBlockRenderDispatcher();
    }

    private static ModelResourceLocation model(String path) {
        return ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("betterstockticker", path));
    }

    @Override
    public void render(StockTickerBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.getBlockState();
        ModelManager models = Minecraft.getInstance().getModelManager();
        // All three models share one cutout buffer, which draws their transparent pixels as holes.
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.cutout());
        poseStack.pushPose();
        // The models face north; turn them about the block's centre.
        poseStack.translate(0.5F, 0.0F, 0.5F);
        // The angle is 180 minus the facing's yaw. For example, north (toYRot 180) gives 0
        // degrees, south (0) gives 180, and east (270) gives -90.
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - state.getValue(HorizontalDirectionalBlock.FACING).toYRot()));
        poseStack.translate(-0.5F, 0.0F, -0.5F);
        for (ModelResourceLocation location : new ModelResourceLocation[] { BLAZE_MODEL, BLAZE_GOGGLES_MODEL, CLIPBOARD_AND_CALC_MODEL }) {
            // Colour multipliers of 1.0 leave the model's colours unchanged.
            this.blockRenderer.getModelRenderer().renderModel(poseStack.last(), consumer, state, models.getModel(location), 1.0F, 1.0F, 1.0F, packedLight, packedOverlay);
        }
        // The pop undoes the rotation before other block entities are drawn.
        poseStack.popPose();
    }
}
