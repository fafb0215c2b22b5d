package com.calritix.betterstockticker.ponder;

import com.calritix.betterstockticker.BetterStockTicker;

import net.createmod.ponder.api.registration.PonderPlugin;

/**
 * The mod's Ponder plugin, added to PonderIndex in client setup. It registers no scenes yet.
 */
public class BetterStockTickerPonderPlugin implements PonderPlugin {
    @Override
    public String getModId() {
        return BetterStockTicker.MOD_ID;
    }
}
