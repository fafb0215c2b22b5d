/*
 * Treats a block state as a stock ticker when it is either Create's Stock Ticker or this mod's
 * Stock Keeper block.
 */
package com.calritix.betterstockticker.block;

import com.calritix.betterstockticker.ModBlocks;
import com.simibubi.create.AllBlocks;

import net.minecraft.world.level.block.state.BlockState;

public final class StockTickerBlocks {
    private StockTickerBlocks() {
    }

    public static boolean isStockTickerState(BlockState state) {
        return AllBlocks.STOCK_TICKER.has(state) || state.is(ModBlocks.STOCK_KEEPER.get());
    }
}
