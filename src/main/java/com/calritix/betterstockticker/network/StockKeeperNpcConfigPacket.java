/*
 * Carries every setting of the NPC config screen in one payload and applies it to the NPC whose
 * config menu the sender has open. STREAM_CODEC pairs write and read, which must keep the same
 * field order. handle runs the work on the main thread and checks the sender's open menu against
 * entityId. applyTo then copies the flags, name, skin and offset onto the entity, and uses
 * presetId to decide how much of the pose and part positions to take.
 */
package com.calritix.betterstockticker.network;

import com.calritix.betterstockticker.BetterStockTicker;
import com.calritix.betterstockticker.entity.StockKeeperNpcEntity;
import com.calritix.betterstockticker.entity.StockKeeperNpcOffset;
import com.calritix.betterstockticker.entity.StockKeeperNpcPose;
import com.calritix.betterstockticker.keeper.StockKeeperMobSettings;
import com.calritix.betterstockticker.menu.StockKeeperNpcConfigMenu;

import net.minecraft.core.Rotations;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The whole state of StockKeeperNpcConfigScreen, sent on every edit. presetId is a preset ordinal
 * or one of the entity's KEEP_POSE, APPLY_CUSTOM_POSE and APPLY_POSE_KEEP_PRESET.
 */
public record StockKeeperNpcConfigPacket(
        int entityId,
        boolean invulnerable,
        boolean lookAtPlayer,
        boolean idleAnimation,
        String displayName,
        String skinUsername,
        StockKeeperNpcPose pose,
        Rotations headPos,
        Rotations bodyPos,
        Rotations leftArmPos,
        Rotations rightArmPos,
        Rotations leftLegPos,
        Rotations rightLegPos,
        StockKeeperNpcOffset offset,
        int presetId
) implements CustomPacketPayload {
    /**
     * Payload id under the mod's namespace; it is the key the payload registrar files this packet
     * under for client-to-server traffic.
     */
    public static final Type<StockKeeperNpcConfigPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(BetterStockTicker.MOD_ID, "stock_keeper_npc_config"));
    /**
     * Built from write and read rather than a composite codec, because the record has more
     * components than the composite helpers take.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, StockKeeperNpcConfigPacket> STREAM_CODEC = StreamCodec.of(StockKeeperNpcConfigPacket::write, StockKeeperNpcConfigPacket::read);

    @Override
    public Type<StockKeeperNpcConfigPacket> type() {
        return TYPE;
    }

    /**
     * Field order here is the wire format, and read must consume the fields in exactly this
     * sequence. Both strings are capped at 256 characters on each side, so a longer name fails to
     * encode rather than being cut.
     */
    private static void write(RegistryFriendlyByteBuf buf, StockKeeperNpcConfigPacket packet) {
        buf.writeVarInt(packet.entityId);
        buf.writeBoolean(packet.invulnerable);
        buf.writeBoolean(packet.lookAtPlayer);
        buf.writeBoolean(packet.idleAnimation);
        buf.writeUtf(packet.displayName, 256);
        buf.writeUtf(packet.skinUsername, 256);
        StockKeeperNpcPose.STREAM_CODEC.encode(buf, packet.pose);
        // The six part positions go head, body, left arm, right arm, left leg, right leg, which
        // matches the six decodePos calls in read.
        for (Rotations pos : new Rotations[] { packet.headPos, packet.bodyPos, packet.leftArmPos, packet.rightArmPos, packet.leftLegPos, packet.rightLegPos }) {
            StockKeeperNpcConfigMenu.encodePos(buf, pos);
        }
        StockKeeperNpcOffset.STREAM_CODEC.encode(buf, packet.offset);
        buf.writeVarInt(packet.presetId);
    }

    /**
     * Java evaluates constructor arguments left to right, so each decode call takes the next field
     * in the order write produced them.
     */
    private static StockKeeperNpcConfigPacket read(RegistryFriendlyByteBuf buf) {
        return new StockKeeperNpcConfigPacket(buf.readVarInt(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readUtf(256), buf.readUtf(256),
                StockKeeperNpcPose.STREAM_CODEC.decode(buf), StockKeeperNpcConfigMenu.decodePos(buf), StockKeeperNpcConfigMenu.decodePos(buf), StockKeeperNpcConfigMenu.decodePos(buf), StockKeeperNpcConfigMenu.decodePos(buf), StockKeeperNpcConfigMenu.decodePos(buf), StockKeeperNpcConfigMenu.decodePos(buf),
                StockKeeperNpcOffset.STREAM_CODEC.decode(buf), buf.readVarInt());
    }

    /** Applies the edit to the NPC of the sender's open config menu. */
    public static void handle(StockKeeperNpcConfigPacket packet, IPayloadContext context) {
        // Network handlers do not run on the game thread, so the entity and menu are only touched
        // inside enqueueWork.
        context.enqueueWork(() -> {
            // The edit is dropped unless the sender still has this config menu open for the same
            // entity id. A stale or mismatched id changes nothing.
            if (context.player().containerMenu instanceof StockKeeperNpcConfigMenu menu && menu.entityId == packet.entityId) {
                StockKeeperNpcEntity npc = menu.getNpc(context.player());
                // getNpc may find no entity, for example once it is gone, and then the packet is
                // ignored.
                if (npc != null) {
                    packet.applyTo(npc);
                }
            }
        });
    }

    /**
     * Reads the stored mob settings first so noAi and silent keep their current values while
     * invulnerable and lookAtPlayer are replaced. lookAtPlayer is also set on the entity directly.
     * An empty display name clears the custom name instead of setting a blank one.
     */
    private void applyTo(StockKeeperNpcEntity npc) {
        StockKeeperMobSettings old = StockKeeperMobSettings.read(npc);
        StockKeeperMobSettings.save(npc, new StockKeeperMobSettings(old.noAi(), old.silent(), invulnerable, lookAtPlayer));
        npc.setLookAtPlayer(lookAtPlayer);
        npc.setIdleAnimation(idleAnimation);
        npc.setCustomName(displayName.isEmpty() ? null : Component.literal(displayName));
        npc.setSkinOwner(skinUsername);
        StockKeeperNpcPose.Preset[] presets = StockKeeperNpcPose.Preset.values();
        // A preset ordinal applies that preset and ignores the packet's pose and part fields. The
        // two apply codes copy the pose and all six part positions. For example, after a crouching
        // preset, APPLY_POSE_KEEP_PRESET installs the custom pose but leaves the active preset at
        // crouching. Any other value keeps the pose untouched, and the offset below is applied in
        // every case.
        if (presetId >= 0 && presetId < presets.length) {
            npc.applyPreset(presets[presetId]);
        } else if (presetId == StockKeeperNpcEntity.APPLY_CUSTOM_POSE || presetId == StockKeeperNpcEntity.APPLY_POSE_KEEP_PRESET) {
            npc.setNpcPose(pose);
            npc.setPartPos(StockKeeperNpcEntity.Part.HEAD, headPos);
            npc.setPartPos(StockKeeperNpcEntity.Part.BODY, bodyPos);
            npc.setPartPos(StockKeeperNpcEntity.Part.LEFT_ARM, leftArmPos);
            npc.setPartPos(StockKeeperNpcEntity.Part.RIGHT_ARM, rightArmPos);
            npc.setPartPos(StockKeeperNpcEntity.Part.LEFT_LEG, leftLegPos);
            npc.setPartPos(StockKeeperNpcEntity.Part.RIGHT_LEG, rightLegPos);
            // Only this code marks the preset as custom; APPLY_POSE_KEEP_PRESET leaves the active
            // preset as it was.
            if (presetId == StockKeeperNpcEntity.APPLY_CUSTOM_POSE) {
                npc.setActivePreset(StockKeeperNpcEntity.CUSTOM_PRESET);
            }
        }
        // KEEP_POSE leaves pose, part positions and preset as they are.
        npc.setPositionOffset(offset);
    }
}
