/*
 * Client-only setup that listens on the mod event bus and wires this mod's rendering and GUI
 * pieces into the game as loading proceeds. Setup adds a world-render hook, loads the hat partial
 * models and adds the Ponder plugin. It registers standalone models, a reload listener that drops
 * cached partial-model buffers, config screens for two menu types, and renderers for the stock
 * keeper block entity and NPC entity. Each handler runs once, when its event fires.
 */
package com.calritix.betterstockticker.client;

import com.calritix.betterstockticker.ModBlockEntityTypes;
import com.calritix.betterstockticker.ModEntityTypes;
import com.calritix.betterstockticker.ModMenuTypes;
import com.calritix.betterstockticker.client.render.StockKeeperNpcRenderer;
import com.calritix.betterstockticker.client.render.StockKeeperRenderer;
import com.calritix.betterstockticker.client.screen.StockKeeperMobConfigScreen;
import com.calritix.betterstockticker.client.screen.StockKeeperNpcConfigScreen;
import com.calritix.betterstockticker.ponder.BetterStockTickerPonderPlugin;

import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBufferCache;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;

@EventBusSubscriber(modid = "betterstockticker", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class BetterStockTickerClient {
    private BetterStockTickerClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
        // Goes on the game bus, not the mod bus this class listens on, because level render stage
        // events are posted there.
        NeoForge.EVENT_BUS.addListener(StockKeeperSearchAreaRenderer::onRenderLevelStage);
        // Runs later on the main thread; calling the empty init loads ModPartialModels so its
        // static PartialModel fields get created.
        event.enqueueWork(ModPartialModels::init);
        PonderIndex.addPlugin(new BetterStockTickerPonderPlugin());
    }

    @SubscribeEvent
    public static void registerAdditionalModels(final ModelEvent.RegisterAdditional event) {
        event.register(StockKeeperRenderer.BLAZE_MODEL);
        event.register(StockKeeperRenderer.BLAZE_GOGGLES_MODEL);
        event.register(StockKeeperRenderer.CLIPBOARD_AND_CALC_MODEL);
        // Same paths as ModPartialModels.TRAIN_HAT and LOGISTICS_HAT, so these models get baked
        // even with no block or item state pointing at them.
        event.register(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("betterstockticker", "item/train_hat")));
        event.register(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("betterstockticker", "item/logistics_hat")));
    }

    @SubscribeEvent
    public static void registerReloadListeners(final RegisterClientReloadListenersEvent event) {
        // After each client resource reload, cached partial-model buffers are invalidated so they
        // are rebuilt from the newly baked models.
        event.registerReloadListener((ResourceManagerReloadListener) manager ->
                SuperByteBufferCache.getInstance().invalidate(CachedBuffers.PARTIAL));
    }

    @SubscribeEvent
    public static void registerScreens(final RegisterMenuScreensEvent event) {
        // Each menu type is bound to the screen constructor that opens when the server sends that
        // menu.
        event.register(
                ModMenuTypes.STOCK_KEEPER_MOB_CONFIG.get(),
                (menu, inventory, title) -> new StockKeeperMobConfigScreen(menu, inventory, title)
        );
        event.register(
                ModMenuTypes.STOCK_KEEPER_NPC_CONFIG.get(),
                (menu, inventory, title) -> new StockKeeperNpcConfigScreen(menu, inventory, title)
        );
    }

    @SubscribeEvent
    public static void registerRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(
                ModBlockEntityTypes.STOCK_KEEPER.get(),
                StockKeeperRenderer::new
        );
        event.registerEntityRenderer(
                ModEntityTypes.STOCK_KEEPER_NPC.get(),
                StockKeeperNpcRenderer::new
        );
    }
}
