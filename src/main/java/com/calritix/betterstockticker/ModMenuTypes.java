/*
 * Registers the two config menu types. Each menu's client-side copy is rebuilt from the extra data
 * that the server writes when it opens the menu.
 */
package com.calritix.betterstockticker;

import com.calritix.betterstockticker.menu.StockKeeperMobConfigMenu;
import com.calritix.betterstockticker.menu.StockKeeperNpcConfigMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, BetterStockTicker.MOD_ID);

    /**
     * IMenuTypeExtension.create uses a factory that also receives the open buffer. The buffer
     * holds the entity id and flags that BetterStockTicker.openConfigMenu writes, in that same
     * order.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<StockKeeperMobConfigMenu>> STOCK_KEEPER_MOB_CONFIG = MENUS.register("stock_keeper_mob_config",
            () -> IMenuTypeExtension.create(StockKeeperMobConfigMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<StockKeeperNpcConfigMenu>> STOCK_KEEPER_NPC_CONFIG = MENUS.register("stock_keeper_npc_config",
            () -> IMenuTypeExtension.create(StockKeeperNpcConfigMenu::new));

    private ModMenuTypes() {
    }
}
