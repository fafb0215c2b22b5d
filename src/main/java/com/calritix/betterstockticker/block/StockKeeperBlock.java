package com.calritix.betterstockticker.block;

import com.calritix.betterstockticker.ModBlockEntityTypes;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlock;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * A Stock Ticker with its own blaze: it works as a ticker, with a block entity type of its own so
 * that StockKeeperRenderer draws the blaze, goggles and clipboard on it.
 */
public class StockKeeperBlock extends StockTickerBlock {
    public StockKeeperBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends StockTickerBlockEntity> getBlockEntityType() {
        return ModBlockEntityTypes.STOCK_KEEPER.get();
    }
}
