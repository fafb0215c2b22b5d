// Stand-in for Create: the Stock Ticker block; a seated keeper beside it wears its hat.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.*;
import com.simibubi.create.foundation.block.*;
import dev.engine_room.flywheel.lib.model.baked.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Keeps none of Create's placement or interaction handling for this block, only the block entity
 * hooks and getHat.
 */
public class StockTickerBlock extends HorizontalDirectionalBlock implements IBE<StockTickerBlockEntity> {
	public StockTickerBlock(Properties properties) { super(properties); }
	@Override public Class<StockTickerBlockEntity> getBlockEntityClass() { return StockTickerBlockEntity.class; }
	@Override public BlockEntityType<? extends StockTickerBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.STOCK_TICKER.get(); }
	public PartialModel getHat(LevelAccessor level, BlockPos pos, LivingEntity keeper) { return AllPartialModels.LOGISTICS_HAT; }
}
