// Stand-in for Create: the stock keeper's request menu. Create builds it for its own Stock Ticker block only.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.*;
import com.simibubi.create.foundation.gui.menu.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class StockKeeperRequestMenu extends MenuBase<StockTickerBlockEntity> {
	boolean isAdmin;
	boolean isLocked;

	public StockKeeperRequestMenu(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) { super(type, id, inv, extraData); }
	public StockKeeperRequestMenu(MenuType<?> type, int id, Inventory inv, StockTickerBlockEntity be) { super(type, id, inv, be); }

	public static AbstractContainerMenu create(int id, Inventory inv, StockTickerBlockEntity be) {
		return AllBlocks.STOCK_TICKER.has(be.getBlockState()) ? new StockKeeperRequestMenu(AllMenuTypes.STOCK_KEEPER_REQUEST.get(), id, inv, be) : null;
	}

	@Override
	protected StockTickerBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
		isAdmin = extraData.readBoolean();
		isLocked = extraData.readBoolean();
		BlockPos pos = extraData.readBlockPos();
		return (StockTickerBlockEntity) Minecraft.getInstance().level.getBlockEntity(pos);
	}
}
