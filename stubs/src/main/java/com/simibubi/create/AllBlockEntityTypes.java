// Stand-in.
package com.simibubi.create;

import com.simibubi.create.content.logistics.stockTicker.*;
import com.simibubi.create.content.processing.burner.*;
import com.tterrag.registrate.util.entry.*;
import net.minecraft.world.level.block.entity.*;

public class AllBlockEntityTypes {
	/**
	 * Built on first get and never registered, unlike Create's registered types.
	 */
	public static final BlockEntityEntry<BlazeBurnerBlockEntity> HEATER = new BlockEntityEntry<>(() -> BlockEntityType.Builder.of(
		(pos, state) -> new BlazeBurnerBlockEntity(AllBlockEntityTypes.HEATER.get(), pos, state), AllBlocks.BLAZE_BURNER.get()).build(null));
	public static final BlockEntityEntry<StockTickerBlockEntity> STOCK_TICKER = new BlockEntityEntry<>(() -> BlockEntityType.Builder.of(
		(pos, state) -> new StockTickerBlockEntity(AllBlockEntityTypes.STOCK_TICKER.get(), pos, state), AllBlocks.STOCK_TICKER.get()).build(null));
}
