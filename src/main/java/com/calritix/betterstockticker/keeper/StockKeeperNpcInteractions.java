package com.calritix.betterstockticker.keeper;

import com.calritix.betterstockticker.entity.StockKeeperNpcEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class StockKeeperNpcInteractions {
    private StockKeeperNpcInteractions() {
    }

    /**
     * Puts one of the held item on the NPC's head when it belongs in the head slot. The item it
     * wore goes back to the player, and a player not in creative gives up the held one.
     */
    public static boolean tryEquipHeadItem(Player player, StockKeeperNpcEntity npc, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        if (held.isEmpty() || npc.getEquipmentSlotForItem(held) != EquipmentSlot.HEAD) {
            return false;
        }
        if (!npc.level().isClientSide()) {
            ItemStack previous = npc.getItemBySlot(EquipmentSlot.HEAD);
            npc.setItemSlot(EquipmentSlot.HEAD, held.copyWithCount(1));
            if (!player.getAbilities().instabuild) {
                held.shrink(1);
            }
            if (!previous.isEmpty() && !player.getInventory().add(previous)) {
                npc.spawnAtLocation(previous);
            }
        }
        return true;
    }
}
