/*
 * Carries the editable state of one NPC to a config screen: three flags, a display name and skin
 * name, a pose, six limb rotations, a position offset and a preset index. The entity-and-settings
 * constructor reads these straight from the entity. writeInitialState writes the same values to a
 * buffer, and the buffer constructor decodes them in the same order, so the two must change
 * together. getNpc and stillValid resolve the entity by id on each call instead of holding a
 * reference to it.
 */
package com.calritix.betterstockticker.menu;

import com.calritix.betterstockticker.ModMenuTypes;
import com.calritix.betterstockticker.entity.StockKeeperNpcEntity;
import com.calritix.betterstockticker.entity.StockKeeperNpcOffset;
import com.calritix.betterstockticker.entity.StockKeeperNpcPose;
import com.calritix.betterstockticker.keeper.StockKeeperMobSettings;

import net.minecraft.core.Rotations;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class StockKeeperNpcConfigMenu extends AbstractContainerMenu {
	public final int entityId;
	public boolean invulnerable;
	public boolean lookAtPlayer;
	public boolean idleAnimation;
	public String displayName;
	public String skinUsername;
	public StockKeeperNpcPose pose;
	public Rotations headPos;
	public Rotations bodyPos;
	public Rotations leftArmPos;
	public Rotations rightArmPos;
	public Rotations leftLegPos;
	public Rotations rightLegPos;
	public StockKeeperNpcOffset offset;
	public int activePreset;

	public StockKeeperNpcConfigMenu(int id, Inventory inv, RegistryFriendlyByteBuf buf) {
		// Decode order is id, invulnerable, lookAtPlayer, idleAnimation, display name, skin name,
		// pose, then head, body, left arm, right arm, left leg and right leg rotations, then
		// offset and preset. After the id, this mirrors writeInitialState step for step.
		this(id, inv, buf.readVarInt(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readUtf(256), buf.readUtf(256), StockKeeperNpcPose.STREAM_CODEC.decode(buf), decodePos(buf), decodePos(buf), decodePos(buf), decodePos(buf), decodePos(buf), decodePos(buf), StockKeeperNpcOffset.STREAM_CODEC.decode(buf), buf.readVarInt());
	}

	public StockKeeperNpcConfigMenu(int id, Inventory inv, StockKeeperNpcEntity entity, StockKeeperMobSettings settings) {
		// invulnerable and lookAtPlayer come from the settings record; every other value is read
		// from the entity itself.
		this(id, inv, entity.getId(), settings.invulnerable(), settings.lookAtPlayer(), entity.isIdleAnimation(), getDisplayName(entity), entity.getSkinOwner(), entity.getNpcPose(), entity.getPartPos(StockKeeperNpcEntity.Part.HEAD), entity.getPartPos(StockKeeperNpcEntity.Part.BODY), entity.getPartPos(StockKeeperNpcEntity.Part.LEFT_ARM), entity.getPartPos(StockKeeperNpcEntity.Part.RIGHT_ARM), entity.getPartPos(StockKeeperNpcEntity.Part.LEFT_LEG), entity.getPartPos(StockKeeperNpcEntity.Part.RIGHT_LEG), entity.getPositionOffset(), entity.getActivePreset());
	}

	/**
	 * Private, so instances are built only through the buffer path or the entity path.
	 */
	private StockKeeperNpcConfigMenu(
			int id,
			Inventory inv,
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
			int activePreset
	) {
		super(ModMenuTypes.STOCK_KEEPER_NPC_CONFIG.get(), id);
		this.entityId = entityId;
		this.invulnerable = invulnerable;
		this.lookAtPlayer = lookAtPlayer;
		this.idleAnimation = idleAnimation;
		this.displayName = displayName;
		this.skinUsername = skinUsername;
		this.pose = pose;
		this.headPos = headPos;
		this.bodyPos = bodyPos;
		this.leftArmPos = leftArmPos;
		this.rightArmPos = rightArmPos;
		this.leftLegPos = leftLegPos;
		this.rightLegPos = rightLegPos;
		this.offset = offset;
		this.activePreset = activePreset;
	}

	/**
	 * Reads three floats as x, y, z, matching encodePos, so each rotation takes 12 bytes.
	 */
	public static Rotations decodePos(RegistryFriendlyByteBuf buf) {
		return new Rotations(buf.readFloat(), buf.readFloat(), buf.readFloat());
	}

	/**
	 * Writes no entity id, yet the buffer constructor reads a VarInt id first. The caller must
	 * therefore write the id before calling this.
	 */
	public static void writeInitialState(RegistryFriendlyByteBuf buf, StockKeeperNpcEntity entity, StockKeeperMobSettings settings) {
		buf.writeBoolean(settings.invulnerable());
		buf.writeBoolean(settings.lookAtPlayer());
		buf.writeBoolean(entity.isIdleAnimation());
		// The 256-character limit matches the readUtf(256) calls in the buffer constructor.
		buf.writeUtf(getDisplayName(entity), 256);
		buf.writeUtf(entity.getSkinOwner(), 256);
		StockKeeperNpcPose.STREAM_CODEC.encode(buf, entity.getNpcPose());
		encodePos(buf, entity.getPartPos(StockKeeperNpcEntity.Part.HEAD));
		encodePos(buf, entity.getPartPos(StockKeeperNpcEntity.Part.BODY));
		encodePos(buf, entity.getPartPos(StockKeeperNpcEntity.Part.LEFT_ARM));
		encodePos(buf, entity.getPartPos(StockKeeperNpcEntity.Part.RIGHT_ARM));
		encodePos(buf, entity.getPartPos(StockKeeperNpcEntity.Part.LEFT_LEG));
		encodePos(buf, entity.getPartPos(StockKeeperNpcEntity.Part.RIGHT_LEG));
		StockKeeperNpcOffset.STREAM_CODEC.encode(buf, entity.getPositionOffset());
		// Written as a VarInt to match the final readVarInt on the decoding side.
		buf.writeVarInt(entity.getActivePreset());
	}

	public static void encodePos(RegistryFriendlyByteBuf buf, Rotations pos) {
		buf.writeFloat(pos.getX());
		buf.writeFloat(pos.getY());
		buf.writeFloat(pos.getZ());
	}

	private static String getDisplayName(StockKeeperNpcEntity entity) {
		// An entity without a custom name is sent as an empty string, so the value is never null.
		return entity.hasCustomName() ? entity.getCustomName().getString() : "";
	}

	@Nullable
	public StockKeeperNpcEntity getNpc(Player player) {
		// Returns null when the id is not present in the player's level or belongs to a different
		// entity type.
		Entity entity = player.level().getEntity(this.entityId);
		return entity instanceof StockKeeperNpcEntity npc ? npc : null;
	}

	@Override
	public boolean stillValid(Player player) {
		StockKeeperNpcEntity npc = getNpc(player);
		// 64.0 is a squared range, so the player must be within 8 blocks of the NPC.
		return npc != null && npc.isAlive() && player.distanceToSqr(npc) < 64.0D;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// The menu has no slots, so shift-clicking does nothing.
		return ItemStack.EMPTY;
	}
}
