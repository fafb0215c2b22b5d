package com.calritix.betterstockticker.client.render;

import com.calritix.betterstockticker.client.compat.SkinLayers3DCompat;
import com.calritix.betterstockticker.client.model.StockKeeperNpcModel;
import com.calritix.betterstockticker.entity.StockKeeperNpcEntity;
import com.calritix.betterstockticker.entity.StockKeeperNpcOffset;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.ModList;

/**
 * Draws the NPC with its skin owner's skin, on a wide or slim model to match, at its position
 * offset. With the 3D skin layers mod present the outer layer is drawn as meshes.
 */
@OnlyIn(Dist.CLIENT)
public class StockKeeperNpcRenderer extends LivingEntityRenderer<StockKeeperNpcEntity, StockKeeperNpcModel> {
    private static final String SKIN_LAYERS_MOD_ID = "skinlayers3d";
    /** A crouching keeper is drawn this much lower, as a sneaking player is. */
    private static final double CROUCH_DROP = 0.125;

    private final StockKeeperNpcModel wideModel;
    private final StockKeeperNpcModel slimModel;

    public StockKeeperNpcRenderer(EntityRendererProvider.Context context) {
        super(context, new StockKeeperNpcModel(context.bakeLayer(ModelLayers.PLAYER), false), 0.5F);
        this.wideModel = this.model;
        this.slimModel = new StockKeeperNpcModel(context.bakeLayer(ModelLayers.PLAYER_SLIM), true);
    }

    @Override
    public void render(StockKeeperNpcEntity npc, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        String skinOwner = npc.getSkinOwner();
        this.model = StockKeeperNpcSkins.isSlim(skinOwner) ? this.slimModel : this.wideModel;
        if (ModList.get().isLoaded(SKIN_LAYERS_MOD_ID)) {
            SkinLayers3DCompat.applyToNpcModel(this.model, skinOwner);
        }
        super.render(npc, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(StockKeeperNpcEntity npc) {
        return StockKeeperNpcSkins.getTexture(npc.getSkinOwner());
    }

    /** The position offset moves the drawing as it moves the box, unless the NPC asks to skip it. */
    @Override
    public Vec3 getRenderOffset(StockKeeperNpcEntity npc, float partialTick) {
        double drop = npc.isCrouchingPreset() ? -CROUCH_DROP : 0.0;
        if (npc.isSkipRenderOffset()) {
            return new Vec3(0.0, drop, 0.0);
        }
        StockKeeperNpcOffset offset = npc.getPositionOffset();
        return new Vec3(offset.x(), offset.y() + drop, offset.z());
    }
}
