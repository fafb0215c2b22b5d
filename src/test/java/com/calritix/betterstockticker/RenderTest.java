/*
 * Renders the NPC and checks that its model and vertices follow the entity's part poses, offset,
 * look target, skin owner and idle animation. It also checks that the Stock Keeper block renderer
 * draws its three models in order and that cached partial buffers are dropped on reload. Finally
 * it checks the outline drawn around a targeted NPC and that the Ponder plugin is registered.
 */
package com.calritix.betterstockticker;

import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterstockticker.client.ModPartialModels;
import com.calritix.betterstockticker.client.model.StockKeeperNpcModel;
import com.calritix.betterstockticker.client.render.*;
import com.calritix.betterstockticker.entity.*;
import com.calritix.betterstockticker.ponder.BetterStockTickerPonderPlugin;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.createmod.catnip.render.*;
import net.createmod.ponder.foundation.*;
import net.minecraft.client.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.*;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;

/** The NPC and Stock Keeper renderers, the search-area outline and Ponder. */
class RenderTest {
    /**
     * Renders at the origin with full partial tick and returns the buffer of the translucent type
     * for the NPC's current skin texture, so its vertices show where the body was drawn.
     */
    private static BufferBuilder draw(TestWorld world, StockKeeperNpcEntity npc) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        world.client().getEntityRenderDispatcher().render(npc, 0, 0, 0, 0, 1.0F, new PoseStack(), buffers, 0);
        return buffers.getBuffer(RenderType.entityTranslucent(StockKeeperNpcSkins.getTexture(npc.getSkinOwner())));
    }

    private static StockKeeperNpcModel model(TestWorld world, StockKeeperNpcEntity npc) {
        return ((StockKeeperNpcRenderer) world.client().getEntityRenderDispatcher().getRenderer(npc)).getModel();
    }

    @Test
    void theNpcIsDrawnPosedOffsetAndSkinnedAsItsStateSays() {
        TestWorld world = new TestWorld();
        StockKeeperNpcEntity npc = world.npc();
        npc.setIdleAnimation(false);
        npc.setPartPose(StockKeeperNpcEntity.Part.HEAD, new Rotations(30, 0, 0));
        npc.setPartPos(StockKeeperNpcEntity.Part.LEFT_ARM, new Rotations(1, 2, 3));
        npc.setPositionOffset(new StockKeeperNpcOffset(1, 0, 0, 0));
        Vector3f root = draw(world, npc).vertices.get(0);
        // The offset's x of 1 moves the first vertex to x 1.
        assertEquals(new Vector3f(1, 1.501F, 0), root);
        StockKeeperNpcModel model = model(world, npc);
        assertEquals(30 * Mth.DEG_TO_RAD, model.head.xRot, 1e-6);
        assertEquals(model.head.xRot, model.hat.xRot);
        // The part position adds to each arm piece's base pivot: left arm x is 5 plus 1, and the
        // sleeve's y is 2 plus 2.
        assertEquals(5 + 1, model.leftArm.x);
        assertEquals(2 + 2, model.leftSleeve.y);
        // The head aims from where the offset draws it.
        npc.setLookAtPlayer(true);
        // The player stands straight along z from the drawn position at x 1, so a head yaw of 0
        // shows the aim starts from the offset position and not from the entity's own x.
        world.player.setPos(1, 0, 5);
        draw(world, npc);
        assertEquals(0.0F, model.head.yRot, 1e-6);
        npc.setSkipRenderOffset(true);
        // With the render offset skipped, the first vertex is back at x 0.
        assertEquals(new Vector3f(0, 1.501F, 0), draw(world, npc).vertices.get(0));

        // Each owner gets its own skin and the arm width that goes with it; no owner gets the default.
        Set<StockKeeperNpcModel> models = new HashSet<>();
        // Each owner, including the empty one, must draw vertices. The model used must have slim
        // arms, shown by a right arm y of 2.5, exactly when isSlim says so. Only two distinct
        // models, slim and wide, appear across the five owners.
        for (String owner : List.of("", "Alex", "Steve", "Kai", "Noor")) {
            npc.setSkinOwner(owner);
            assertFalse(draw(world, npc).vertices.isEmpty(), owner);
            StockKeeperNpcModel used = model(world, npc);
            assertEquals(StockKeeperNpcSkins.isSlim(owner), used.rightArm.y == 2.5F);
            models.add(used);
        }
        assertEquals(2, models.size());
        assertFalse(StockKeeperNpcSkins.isSlim(""));

        npc.setIdleAnimation(true);
        // At tick 40 the idle animation has moved the right arm's z rotation away from 0.
        npc.tickCount = 40;
        draw(world, npc);
        assertNotEquals(0.0F, model.rightArm.zRot);
        // With that mod marked loaded, a draw gives every outer layer part an injected mesh.
        ModList.get().setLoaded("skinlayers3d", true);
        draw(world, npc);
        ModList.get().setLoaded("skinlayers3d", false);
        for (ModelPart layer : List.of(model.hat, model.jacket, model.leftSleeve, model.rightSleeve, model.leftPants, model.rightPants)) {
            assertNotNull(layer.getInjectedMesh());
        }
    }

    @Test
    void theStockKeeperBlockDrawsItsThreeModelsAndReloadsDropPartialBuffers() {
        TestWorld world = new TestWorld();
        world.place(BlockPos.ZERO, ModBlocks.STOCK_KEEPER.get());
        List<BakedModel> drawn = new ArrayList<>();
        // Records the models passed to the block renderer instead of drawing them, so their order
        // can be compared.
        ModelBlockRenderer recorder = new ModelBlockRenderer() {
            @Override
            public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, net.minecraft.world.level.block.state.BlockState state, BakedModel model, float r, float g, float b, int light, int overlay) {
                drawn.add(model);
            }
        };
        new StockKeeperRenderer(new BlockEntityRendererProvider.Context(new BlockRenderDispatcher(recorder)))
                .render((com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity) world.level.getBlockEntity(BlockPos.ZERO), 1.0F, new PoseStack(), new MultiBufferSource.BufferSource(), 0, 0);
        ModelManager models = world.client().getModelManager();
        assertEquals(List.of(models.getModel(StockKeeperRenderer.BLAZE_MODEL), models.getModel(StockKeeperRenderer.BLAZE_GOGGLES_MODEL), models.getModel(StockKeeperRenderer.CLIPBOARD_AND_CALC_MODEL)), drawn);
        assertFalse(drawn.contains(models.getMissingModel()));

        // The partial buffer is cached until a resource reload, which builds a new one.
        SuperByteBuffer before = CachedBuffers.partial(ModPartialModels.TRAIN_HAT, null);
        assertSame(before, CachedBuffers.partial(ModPartialModels.TRAIN_HAT, null));
        world.client().reloadResourcePacks();
        assertNotSame(before, CachedBuffers.partial(ModPartialModels.TRAIN_HAT, null));
    }

    @Test
    void lookingAtAnNpcOutlinesTheAreaSearchedForItsTicker() {
        TestWorld world = new TestWorld();
        StockKeeperNpcEntity npc = world.npc();
        BufferBuilder lines = world.client().renderBuffers().bufferSource().getBuffer(RenderType.lines());
        Camera camera = new Camera();
        camera.setPosition(new Vec3(1, 0, 0));
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack(), camera));
        // Without a hit result on the NPC, nothing is outlined.
        assertTrue(lines.vertices.isEmpty());
        world.client().hitResult = new EntityHitResult(npc);
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack(), camera));
        world.client().renderBuffers().bufferSource().endBatch();
        // 24 vertices are the 12 edges of one box at two vertices each. The corners are given
        // relative to the camera at x 1.
        assertEquals(24, lines.vertices.size());
        assertTrue(lines.vertices.contains(new Vector3f(-4, -3, -3)) && lines.vertices.contains(new Vector3f(3, 4, 4)));
    }

    @Test
    void ponderHoldsTheModsPlugin() {
        // Constructing the test world runs client setup, which adds the plugin to the Ponder
        // index.
        new TestWorld();
        assertTrue(PonderIndex.getAllPlugins().anyMatch(BetterStockTickerPonderPlugin.class::isInstance));
    }
}
