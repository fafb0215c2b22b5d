// Stand-in.
package com.simibubi.create;

import com.simibubi.create.content.logistics.stockTicker.*;
import com.tterrag.registrate.util.entry.*;
import net.neoforged.neoforge.common.extensions.*;

public class AllMenuTypes {
	public static final MenuEntry<StockKeeperRequestMenu> STOCK_KEEPER_REQUEST = new MenuEntry<>(IMenuTypeExtension.create(
		(id, inv, buf) -> new StockKeeperRequestMenu(AllMenuTypes.STOCK_KEEPER_REQUEST.get(), id, inv, buf)));
	public static final MenuEntry<StockKeeperCategoryMenu> STOCK_KEEPER_CATEGORY = new MenuEntry<>(IMenuTypeExtension.create(
		(id, inv, buf) -> new StockKeeperCategoryMenu(AllMenuTypes.STOCK_KEEPER_CATEGORY.get(), id, inv, buf)));
}
