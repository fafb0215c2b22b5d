/*
 * Checks that loading the mod fills the block, item, menu, trigger and payload registries and the
 * client renderer and model registrations. Everything is looked up by id under the mod's
 * namespace.
 */
package com.calritix.betterstockticker;

import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterstockticker.advancement.*;
import com.calritix.betterstockticker.block.*;
import com.calritix.betterstockticker.client.*;
import com.calritix.betterstockticker.network.*;
import java.util.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.network.registration.*;
import org.junit.jupiter.api.*;

class LoadTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("betterstockticker", path);
    }

    @Test
    void theLoaderFillsEveryRegistryAndTheClientRegistrations() {
        // Constructing the test world runs the mod's loading, so every lookup after this sees the
        // registered entries.
        TestWorld world = new TestWorld();
        assertInstanceOf(StockKeeperBlock.class, BuiltInRegistries.BLOCK.get(id("stock_keeper")));
        assertEquals(ModBlocks.STOCK_KEEPER.get(), ((BlockItem) BuiltInRegistries.ITEM.get(id("stock_keeper"))).getBlock());
        // The spawn egg is asked for its entity type with no item data.
        assertEquals(ModEntityTypes.STOCK_KEEPER_NPC.get(), ModItems.STOCK_KEEPER_NPC_SPAWN_EGG.get().getType(null));
        assertTrue(BuiltInRegistries.ITEM.keySet().containsAll(List.of(id("train_hat"), id("logistics_hat"))));
        assertTrue(BuiltInRegistries.MENU.keySet().containsAll(List.of(id("stock_keeper_mob_config"), id("stock_keeper_npc_config"))));
        assertEquals(UpTickTrigger.INSTANCE, BuiltInRegistries.TRIGGER_TYPES.get(id("up_tick")));
        assertEquals(20.0F, world.npc().getMaxHealth());
        // Both config payloads must be registered for client-to-server sending.
        assertTrue(PayloadRegistrar.TO_SERVER.keySet().containsAll(List.of(StockKeeperNpcConfigPacket.TYPE.id(), StockKeeperMobConfigPacket.TYPE.id())));

        assertTrue(EntityRenderers.PROVIDERS.containsKey(ModEntityTypes.STOCK_KEEPER_NPC.get()));
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(ModBlockEntityTypes.STOCK_KEEPER.get()));
        ModelManager models = world.client().getModelManager();
        // Each hat's partial model must resolve to a baked model of its own, not to the
        // missing-model placeholder.
        assertNotSame(models.getMissingModel(), ModPartialModels.TRAIN_HAT.get());
        assertNotSame(models.getMissingModel(), ModPartialModels.LOGISTICS_HAT.get());
        // Exactly one resource reload listener is expected to be registered.
        assertEquals(1, world.client().getResourceManager().listeners().size());
    }
}
