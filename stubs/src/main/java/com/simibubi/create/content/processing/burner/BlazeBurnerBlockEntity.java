// Stand-in for Create: a blaze burner that works as a stock keeper while a Stock Ticker stands beside it
package com.simibubi.create.content.processing.burner;

import com.simibubi.create.*;
import com.simibubi.create.content.logistics.stockTicker.*;
import com.simibubi.create.foundation.blockEntity.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BlazeBurnerBlockEntity extends SmartBlockEntity {
	public boolean stockKeeper;

	public BlazeBurnerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

	/**
	 * Only runs the lazy-tick countdown; Create's burner also burns fuel and updates heat here.
	 */
	@Override public void tick() { super.tick(); }
	@Override public void lazyTick() { stockKeeper = getStockTicker(level, worldPosition) != null; }

	public static StockTickerBlockEntity getStockTicker(LevelAccessor level, BlockPos pos) {
		for (Direction side : Direction.Plane.HORIZONTAL.faces()) {
			BlockPos tickerPos = pos.relative(side);
			if (AllBlocks.STOCK_TICKER.has(level.getBlockState(tickerPos)) && level.getBlockEntity(tickerPos) instanceof StockTickerBlockEntity stbe) return stbe;
		}
		return null;
	}
}
