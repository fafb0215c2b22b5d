// Stand-in.
package com.simibubi.create.content.logistics.stockTicker;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Empty here; Create's keeps stock and request state.
 */
public class StockTickerBlockEntity extends BlockEntity {
	public StockTickerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
