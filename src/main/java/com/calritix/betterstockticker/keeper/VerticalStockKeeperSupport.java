package com.calritix.betterstockticker.keeper;

import com.calritix.betterstockticker.block.StockTickerBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public final class VerticalStockKeeperSupport {
    private VerticalStockKeeperSupport() {
    }

    /**
     * The ticker directly above or directly below the position. With one on each side neither is
     * unique, so null.
     */
    @Nullable
    public static BlockPos findUniqueVerticalTicker(Level level, BlockPos pos) {
        boolean above = StockTickerBlocks.isStockTickerState(level.getBlockState(pos.above()));
        boolean below = StockTickerBlocks.isStockTickerState(level.getBlockState(pos.below()));
        if (above == below) {
            return null;
        }
        return above ? pos.above() : pos.below();
    }
}
