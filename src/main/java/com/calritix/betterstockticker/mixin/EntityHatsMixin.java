package com.calritix.betterstockticker.mixin;

import com.calritix.betterstockticker.ModItems;
import com.calritix.betterstockticker.block.StockKeeperBlock;
import com.calritix.betterstockticker.client.ModPartialModels;
import com.calritix.betterstockticker.keeper.StockKeeperNpcSupport;
import com.calritix.betterstockticker.keeper.VerticalStockKeeperSupport;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;
import com.simibubi.create.content.equipment.hats.EntityHats;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlock;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Renders this mod's hats when worn in the head slot, and gives seated
 * non-player entities linked to a Stock Ticker the matching logistics hat.
 */
@Mixin(EntityHats.class)
public class EntityHatsMixin {

    // Add hat checks at the start - runs before original method logic
    @Inject(method = "getHatFor", at = @At("HEAD"), cancellable = true, remap = false)
    private static void betterstockticker$equippedHat(LivingEntity entity, CallbackInfoReturnable<PartialModel> cir) {
        // Check equipped head armor first
        ItemStack headItem = entity.getItemBySlot(EquipmentSlot.HEAD);
        // The head slot is checked before the original logic, so a worn mod hat overrides any hat
        // the original would pick.
        if (headItem.is(ModItems.TRAIN_HAT.get())) {
            cir.setReturnValue(ModPartialModels.TRAIN_HAT);
            return;
        }
        if (headItem.is(ModItems.LOGISTICS_HAT.get())) {
            cir.setReturnValue(ModPartialModels.LOGISTICS_HAT);
            return;
        }
        // Let original method continue (checks all hat types)
    }

    // Hat for seated entities next to a vertical or linked Stock Ticker - runs after original method logic
    @Inject(method = "getLogisticsHatFor", at = @At("RETURN"), cancellable = true, remap = false)
    private static void betterstockticker$verticalSeatHat(LivingEntity entity, CallbackInfoReturnable<PartialModel> cir) {
        // Keep whatever hat the original method already chose.
        if (cir.getReturnValue() != null) return;
        // Only seated non-player mobs get a hat here. NPC keepers and players are excluded.
        if (StockKeeperNpcSupport.isStockKeeperNpc(entity)) return;
        if (entity instanceof Player) return;
        if (!entity.isPassenger() || !(entity.getVehicle() instanceof SeatEntity)) return;

        Level level = entity.level();
        // A vertical ticker takes precedence, and the linked ticker is only a fallback.
        BlockPos tickerPos = VerticalStockKeeperSupport.findUniqueVerticalTicker(level, entity.blockPosition());
        if (tickerPos == null) {
            tickerPos = StockKeeperNpcSupport.findLinkedTicker(level, entity.blockPosition());
            if (tickerPos == null) return;
        }

        BlockState tickerState = level.getBlockState(tickerPos);
        // The position may no longer hold a Stock Ticker block. In that case, no hat is given.
        if (!(tickerState.getBlock() instanceof StockTickerBlock stockTicker)) return;

        // StockKeeperBlock always gives the logistics hat without asking getHat.
        if (stockTicker instanceof StockKeeperBlock) {
            cir.setReturnValue(ModPartialModels.LOGISTICS_HAT);
            return;
        }

        PartialModel hat = stockTicker.getHat(level, tickerPos, entity);
        // A null hat leaves the return value null.
        if (hat != null) {
            cir.setReturnValue(hat);
        }
    }
}
