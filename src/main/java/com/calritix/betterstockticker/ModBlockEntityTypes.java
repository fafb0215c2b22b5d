/*
 * Registers the single block entity type used by the Stock Keeper block.
 */
package com.calritix.betterstockticker;

import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntityTypes {
    /**
     * STOCK_KEEPER's factory calls STOCK_KEEPER.get() only when a block entity is created, which
     * happens after the holder is bound. The type is valid only on the Stock Keeper block.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, BetterStockTicker.MOD_ID);

    /** The Stock Keeper block keeps Create's ticker block entity under its own type. */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StockTickerBlockEntity>> STOCK_KEEPER = BLOCK_ENTITY_TYPES.register("stock_keeper",
            () -> BlockEntityType.Builder.of((pos, state) -> new StockTickerBlockEntity(ModBlockEntityTypes.STOCK_KEEPER.get(), pos, state), ModBlocks.STOCK_KEEPER.get()).build(null));

    private ModBlockEntityTypes() {
    }
}
