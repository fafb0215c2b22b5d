package com.calritix.betterstockticker.keeper;

import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class StockKeeperMobSupport {
    private StockKeeperMobSupport() {
    }

    /**
     * A seated mob, neither a player nor a Stock Keeper NPC, that keeps stock: a ticker beside it
     * (as Create has it), above or below it, or linked within the search area. The search area
     * holds the first two, so one search answers all three.
     */
    public static boolean isSeatStockKeeper(LivingEntity living) {
        if (living instanceof Player || StockKeeperNpcSupport.isStockKeeperNpc(living) || !(living.getVehicle() instanceof SeatEntity)) {
            return false;
        }
        return StockKeeperNpcSupport.findLinkedTicker(living.level(), living.blockPosition()) != null;
    }
}
