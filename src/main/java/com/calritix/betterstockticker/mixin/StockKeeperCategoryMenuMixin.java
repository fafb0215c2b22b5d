/*
 * Intercepts client-side creation of the category menu and skips the original body entirely. It
 * reads a block position from the extra data, then asks the Stock Ticker block for its block
 * entity at that position in the client's current level.
 */
package com.calritix.betterstockticker.mixin;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.logistics.stockTicker.StockKeeperCategoryMenu;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces StockKeeperCategoryMenu.createOnClient() to look up the block entity
 * through the Stock Ticker block.
 */
@Mixin(StockKeeperCategoryMenu.class)
public class StockKeeperCategoryMenuMixin {

    /**
     * Because the original body never runs, this must consume the buffer exactly as the server
     * wrote it, which here is a single block position.
     */
    @Inject(method = "createOnClient", at = @At("HEAD"), cancellable = true, remap = false)
    private void betterstockticker$createOnClient(RegistryFriendlyByteBuf extraData, CallbackInfoReturnable<StockTickerBlockEntity> cir) {
        BlockPos blockPos = extraData.readBlockPos();
        cir.setReturnValue(AllBlocks.STOCK_TICKER.get().getBlockEntity(Minecraft.getInstance().level, blockPos));
        cir.cancel();
    }
}
