/*
 * Registers the Stock Keeper NPC entity type, which BetterStockTicker gives its attributes.
 */
package com.calritix.betterstockticker;

import com.calritix.betterstockticker.entity.StockKeeperNpcEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, BetterStockTicker.MOD_ID);

    /**
     * The 0.6 by 1.8 box matches the size of a player's hitbox. MISC keeps the type out of natural
     * mob spawning categories.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<StockKeeperNpcEntity>> STOCK_KEEPER_NPC = ENTITY_TYPES.register("stock_keeper_npc",
            () -> EntityType.Builder.of(StockKeeperNpcEntity::new, MobCategory.MISC).sized(0.6F, 1.8F).build("stock_keeper_npc"));

    private ModEntityTypes() {
    }
}
