// Stand-in for Create: the stock keeper's category menu; the client finds its ticker only at Create's Stock Ticker block.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.*;
import com.simibubi.create.foundation.gui.menu.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class StockKeeperCategoryMenu extends MenuBase<StockTickerBlockEntity> {
	public StockKeeperCategoryMenu(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) { super(type, id, inv, extraData); }

	@Override
	protected StockTickerBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
		BlockPos pos = extraData.readBlockPos();
		Level level = Minecraft.getInstance().level;
		return AllBlocks.STOCK_TICKER.has(level.getBlockState(pos)) ? (StockTickerBlockEntity) level.getBlockEntity(pos) : null;
	}
}
