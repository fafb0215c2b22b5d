/*
 * Registers the Stock Keeper block, with every block property copied from Create's Stock Ticker.
 */
package com.calritix.betterstockticker;

import com.calritix.betterstockticker.block.StockKeeperBlock;
import com.simibubi.create.AllBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, BetterStockTicker.MOD_ID);

    /**
     * AllBlocks.STOCK_TICKER.get() is called inside the supplier, so the properties are copied
     * when the block is registered, not when this class loads.
     */
    public static final DeferredHolder<Block, StockKeeperBlock> STOCK_KEEPER = BLOCKS.register("stock_keeper",
            () -> new StockKeeperBlock(BlockBehaviour.Properties.ofFullCopy(AllBlocks.STOCK_TICKER.get())));

    private ModBlocks() {
    }
}
