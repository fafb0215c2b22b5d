/*
 * Locates stock ticker blocks around a keeper. searchArea gives the box used for outlines, and
 * findLinkedTicker scans a cube reaching SEARCH_RADIUS blocks in each direction for the nearest
 * ticker. isLinkedStockKeeper and StockKeeperMobSupport rely on that scan.
 */
package com.calritix.betterstockticker.keeper;

import com.calritix.betterstockticker.block.StockTickerBlocks;
import com.calritix.betterstockticker.entity.StockKeeperNpcEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public final class StockKeeperNpcSupport {
    /**
     * How far, in blocks along each axis, a keeper looks for a linked ticker. The search-area
     * outline uses the same size.
     */
    public static final int SEARCH_RADIUS = 3;

    private StockKeeperNpcSupport() {
    }

    public static boolean isStockKeeperNpc(Entity entity) {
        return entity instanceof StockKeeperNpcEntity;
    }

    public static AABB searchArea(BlockPos pos) {
        // Inflating the one-block box by the radius on every side gives a 7-block cube, matching
        // the blocks findLinkedTicker visits.
        return new AABB(pos).inflate(SEARCH_RADIUS);
    }

    /** The nearest ticker within the search area, or null. */
    @Nullable
    public static BlockPos findLinkedTicker(Level level, BlockPos pos) {
        BlockPos nearest = null;
        // Scans 343 positions, 7 per axis; the strict less-than keeps the first of equally near
        // tickers in iteration order.
        for (BlockPos candidate : BlockPos.betweenClosed(pos.offset(-SEARCH_RADIUS, -SEARCH_RADIUS, -SEARCH_RADIUS), pos.offset(SEARCH_RADIUS, SEARCH_RADIUS, SEARCH_RADIUS))) {
            if (StockTickerBlocks.isStockTickerState(level.getBlockState(candidate))
                    && (nearest == null || candidate.distSqr(pos) < nearest.distSqr(pos))) {
                // betweenClosed reuses one mutable position while iterating, so the kept one must
                // be copied.
                nearest = candidate.immutable();
            }
        }
        return nearest;
    }

    public static boolean isLinkedStockKeeper(StockKeeperNpcEntity npc) {
        return findLinkedTicker(npc.level(), npc.blockPosition()) != null;
    }
}
