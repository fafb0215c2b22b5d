package com.calritix.betterstockticker;

import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterstockticker.advancement.UpTickTrigger;
import com.calritix.betterstockticker.block.StockKeeperBlock;
import com.calritix.betterstockticker.client.ModPartialModels;
import com.calritix.betterstockticker.client.render.StockKeeperRenderer;
import com.calritix.betterstockticker.entity.StockKeeperNpcPose;
import com.calritix.betterstockticker.network.StockKeeperMobConfigPacket;
import com.calritix.betterstockticker.network.StockKeeperNpcConfigPacket;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class LoadTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("betterstockticker", path);
    }

    @Test
    void theLoaderFillsEveryRegistryAndTheClientRegistrations() {
        TestWorld world = new TestWorld();
        assertInstanceOf(StockKeeperBlock.class, BuiltInRegistries.BLOCK.get(id("stock_keeper")));
        assertEquals(ModBlocks.STOCK_KEEPER.get(), ((BlockItem) BuiltInRegistries.ITEM.get(id("stock_keeper"))).getBlock());
        assertEquals(ModEntityTypes.STOCK_KEEPER_NPC.get(), ((SpawnEggItem) ModItems.STOCK_KEEPER_NPC_SPAWN_EGG.get()).getType(null));
        assertTrue(BuiltInRegistries.ITEM.keySet().containsAll(List.of(id("train_hat"), id("logistics_hat"))));
        assertTrue(BuiltInRegistries.MENU.keySet().containsAll(List.of(id("stock_keeper_mob_config"), id("stock_keeper_npc_config"))));
        assertEquals(UpTickTrigger.INSTANCE, BuiltInRegistries.TRIGGER_TYPES.get(id("up_tick")));
        assertEquals(20.0F, world.npc().getMaxHealth());
        assertTrue(DefaultAttributes.hasSupplier(ModEntityTypes.STOCK_KEEPER_NPC.get()));
        assertTrue(PayloadRegistrar.TO_SERVER.keySet().containsAll(List.of(StockKeeperNpcConfigPacket.TYPE.id(), StockKeeperMobConfigPacket.TYPE.id())));

        assertTrue(EntityRenderers.PROVIDERS.containsKey(ModEntityTypes.STOCK_KEEPER_NPC.get()));
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(ModBlockEntityTypes.STOCK_KEEPER.get()));
        ModelManager models = world.client().getModelManager();
        for (var model : List.of(StockKeeperRenderer.BLAZE_MODEL, StockKeeperRenderer.BLAZE_GOGGLES_MODEL, StockKeeperRenderer.CLIPBOARD_AND_CALC_MODEL)) {
            assertNotSame(models.getMissingModel(), models.getModel(model), model.toString());
        }
        assertNotSame(models.getMissingModel(), ModPartialModels.TRAIN_HAT.get());
        assertNotSame(models.getMissingModel(), ModPartialModels.LOGISTICS_HAT.get());
        assertEquals(1, world.client().getResourceManager().listeners().size());
    }

    @Test
    void theLanguageFileHoldsEveryKeyTheScreensBuild() throws Exception {
        JsonObject lang;
        try (var in = new InputStreamReader(getClass().getResourceAsStream("/assets/betterstockticker/lang/en_us.json"))) {
            lang = JsonParser.parseReader(in).getAsJsonObject();
        }
        String npc = "gui.betterstockticker.stock_keeper_npc.";
        List<String> keys = new ArrayList<>(List.of(npc + "position.yaw", npc + "position.axis.yaw", npc + "preset.section", npc + "position.section"));
        for (String part : List.of("head", "body", "left_arm", "right_arm", "left_leg", "right_leg")) {
            keys.add(npc + "pose.part." + part);
        }
        for (String axis : List.of("x", "y", "z")) {
            keys.addAll(List.of(npc + "pose.axis." + axis, npc + "pose.axis.p" + axis, npc + "position." + axis, npc + "position.axis." + axis));
        }
        for (StockKeeperNpcPose.Preset preset : StockKeeperNpcPose.Preset.values()) {
            keys.add(npc + "preset." + preset.name().toLowerCase());
        }
        for (String name : List.of("block.betterstockticker.stock_keeper", "item.betterstockticker.train_hat", "item.betterstockticker.logistics_hat",
                "item.betterstockticker.stock_keeper_npc_spawn_egg", "entity.betterstockticker.stock_keeper_npc")) {
            keys.add(name);
        }
        keys.removeIf(lang::has);
        assertEquals(List.of(), keys);
    }
}
