/*
 * Holds four flags for one living entity, which a config screen can read and change, and keeps the
 * menu open only while that entity stays a valid target near the player. The buffer constructor
 * decodes the id and flags, then hands off to the plain constructor, which just stores them. The
 * menu has no slots, so no items ever move through it.
 */
package com.calritix.betterstockticker.menu;

import com.calritix.betterstockticker.ModMenuTypes;
import com.calritix.betterstockticker.keeper.StockKeeperMobSupport;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class StockKeeperMobConfigMenu extends AbstractContainerMenu {
	public final int entityId;
	public boolean noAi;
	public boolean silent;
	public boolean invulnerable;
	public boolean lookAtPlayer;

	public StockKeeperMobConfigMenu(int id, Inventory inv, RegistryFriendlyByteBuf buf) {
		// Reads a VarInt entity id, then four booleans in the order noAi, silent, invulnerable,
		// lookAtPlayer. The sender must write them in exactly this order, and Java's left-to-right
		// argument evaluation is what keeps the reads in that sequence.
		this(id, inv, buf.readVarInt(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean());
	}

	public StockKeeperMobConfigMenu(int id, Inventory inv, int entityId, boolean noAi, boolean silent, boolean invulnerable, boolean lookAtPlayer) {
		super(ModMenuTypes.STOCK_KEEPER_MOB_CONFIG.get(), id);
		this.entityId = entityId;
		this.noAi = noAi;
		this.silent = silent;
		this.invulnerable = invulnerable;
		this.lookAtPlayer = lookAtPlayer;
	}

	@Override
	public boolean stillValid(Player player) {
		// Looks the entity up by numeric id in the player's current level on each call. An unknown
		// id or an entity that is not living makes the menu invalid.
		Entity entity = player.level().getEntity(this.entityId);
		// The 64.0 is a squared distance, so the player must be closer than 8 blocks (8 * 8 = 64);
		// at exactly 8 blocks the check fails.
		return entity instanceof LivingEntity living
				&& living.isAlive()
				&& StockKeeperMobSupport.isSeatStockKeeper(living)
				&& player.distanceToSqr(entity) < 64.0D;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// There are no slots, so a shift-click moves nothing.
		return ItemStack.EMPTY;
	}
}
