/*
 * Decodes the request menu's client data in place of the original method: two flags, then a block
 * position. The flags go into the shadowed fields before the block entity is looked up.
 */
package com.calritix.betterstockticker.mixin;

import com.simibubi.create.content.logistics.stockTicker.StockKeeperRequestMenu;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces StockKeeperRequestMenu.createOnClient() so that a missing level or a
 * block entity that is not a StockTickerBlockEntity yields null instead of a failed cast.
 */
@Mixin(StockKeeperRequestMenu.class)
public class StockKeeperRequestMenuMixin {

    /**
     * Shadowed field of the target menu, assigned directly from the buffer below.
     */
    @Shadow(remap = false)
    boolean isAdmin;

    @Shadow(remap = false)
    boolean isLocked;

    @Inject(method = "createOnClient", at = @At("HEAD"), cancellable = true, remap = false)
    private void betterstockticker$createOnClient(RegistryFriendlyByteBuf extraData, CallbackInfoReturnable<StockTickerBlockEntity> cir) {
        // Read order is admin, locked, then position, and it must match what the server wrote.
        // Both flags are read before the level check, so the buffer is consumed even when null is
        // returned.
        this.isAdmin = extraData.readBoolean();
        this.isLocked = extraData.readBoolean();
        BlockPos blockPos = extraData.readBlockPos();
        Minecraft mc = Minecraft.getInstance();
        // With no client level loaded, the method returns null rather than looking anything up.
        if (mc.level == null) {
            cir.setReturnValue(null);
            cir.cancel();
            return;
        }
        // A missing block entity, or one of any other type, also yields null.
        cir.setReturnValue(mc.level.getBlockEntity(blockPos) instanceof StockTickerBlockEntity stbe ? stbe : null);
        cir.cancel();
    }
}
