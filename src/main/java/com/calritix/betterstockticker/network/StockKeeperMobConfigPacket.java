/*
 * A payload carrying a mob's id and its four config flags. The codec writes the id as a VarInt and
 * then the flags in a fixed order that the reader mirrors. On receipt, handle queues work that
 * stores and applies the flags only if the sender still has that mob's config menu open, the id
 * matches it, and the mob is still a seated stock keeper. Any other packet is dropped without a
 * reply.
 */
package com.calritix.betterstockticker.network;

import com.calritix.betterstockticker.BetterStockTicker;
import com.calritix.betterstockticker.keeper.StockKeeperMobSettings;
import com.calritix.betterstockticker.keeper.StockKeeperMobSupport;
import com.calritix.betterstockticker.menu.StockKeeperMobConfigMenu;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The four flags of StockKeeperMobConfigScreen, sent on every toggle.
 */
public record StockKeeperMobConfigPacket(int entityId, boolean noAi, boolean silent, boolean invulnerable, boolean lookAtPlayer) implements CustomPacketPayload {
    public static final Type<StockKeeperMobConfigPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(BetterStockTicker.MOD_ID, "stock_keeper_mob_config"));
    public static final StreamCodec<RegistryFriendlyByteBuf, StockKeeperMobConfigPacket> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> {
                buf.writeVarInt(packet.entityId);
                buf.writeBoolean(packet.noAi);
                buf.writeBoolean(packet.silent);
                buf.writeBoolean(packet.invulnerable);
                buf.writeBoolean(packet.lookAtPlayer);
            },
            buf -> new StockKeeperMobConfigPacket(buf.readVarInt(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean()));

    @Override
    public Type<StockKeeperMobConfigPacket> type() {
        return TYPE;
    }

    /** Saves the flags on the mob of the sender's open menu, while it still keeps stock. */
    public static void handle(StockKeeperMobConfigPacket packet, IPayloadContext context) {
        // Queued onto the main thread because the checks and the save read and change world and
        // menu state.
        context.enqueueWork(() -> {
            // The menu and id checks tie the change to the mob whose menu the sender has open, and
            // the seat check rejects a mob that has left its seat or lost its ticker since the
            // menu opened.
            if (context.player().containerMenu instanceof StockKeeperMobConfigMenu menu && menu.entityId == packet.entityId
                    && context.player().level().getEntity(packet.entityId) instanceof LivingEntity mob
                    && StockKeeperMobSupport.isSeatStockKeeper(mob)) {
                StockKeeperMobSettings.save(mob, new StockKeeperMobSettings(packet.noAi, packet.silent, packet.invulnerable, packet.lookAtPlayer));
            }
        });
    }
}
