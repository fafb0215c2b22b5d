// Stand-in.
package com.simibubi.create;

import com.simibubi.create.content.logistics.stockTicker.*;
import com.simibubi.create.content.processing.burner.*;
import com.tterrag.registrate.util.entry.*;
import net.minecraft.resources.*;

public class AllBlocks {
	/**
	 * Blank properties here; Create configures each block's own.
	 */
	public static final BlockEntry<StockTickerBlock> STOCK_TICKER = new BlockEntry<>(ResourceLocation.fromNamespaceAndPath("create", "stock_ticker"), StockTickerBlock::new);
	public static final BlockEntry<BlazeBurnerBlock> BLAZE_BURNER = new BlockEntry<>(ResourceLocation.fromNamespaceAndPath("create", "blaze_burner"), BlazeBurnerBlock::new);
}
