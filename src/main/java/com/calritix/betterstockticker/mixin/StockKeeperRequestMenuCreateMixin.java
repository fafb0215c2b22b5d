/*
 * Cancels create at its head and returns a new request menu built with Create's
 * STOCK_KEEPER_REQUEST menu type, plus the given container id, player inventory and block entity.
 */
package com.calritix.betterstockticker.mixin;

import com.simibubi.create.AllMenuTypes;
import com.simibubi.create.content.logistics.stockTicker.StockKeeperRequestMenu;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces StockKeeperRequestMenu.create() to build the menu directly
 * from the Stock Keeper request menu type.
 */
@Mixin(StockKeeperRequestMenu.class)
public class StockKeeperRequestMenuCreateMixin {

    /**
     * Setting a return value and cancelling means the original body never runs, so every call uses
     * this one menu type regardless of the block entity's kind.
     */
    @Inject(method = "create", at = @At("HEAD"), cancellable = true, remap = false)
    private static void betterstockticker$create(int containerId, Inventory playerInventory, StockTickerBlockEntity stockTickerBlockEntity, CallbackInfoReturnable<AbstractContainerMenu> cir) {
        // The menu type is fetched from its registry holder through get() on each call.
        cir.setReturnValue(new StockKeeperRequestMenu(AllMenuTypes.STOCK_KEEPER_REQUEST.get(), containerId, playerInventory, stockTickerBlockEntity));
        cir.cancel();
    }
}
