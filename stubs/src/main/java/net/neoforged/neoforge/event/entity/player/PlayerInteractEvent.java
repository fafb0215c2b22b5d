// Stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
	private final Player player;
	private final InteractionHand hand;
	private final BlockPos pos;
	private InteractionResult cancellationResult = InteractionResult.PASS;

	protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) { this.player = player; this.hand = hand; this.pos = pos; }

	public Player getEntity() { return player; }
	public ItemStack getItemStack() { return player.getItemInHand(hand); }
	public BlockPos getPos() { return pos; }
	public Level getLevel() { return player.level(); }
	public InteractionResult getCancellationResult() { return cancellationResult; }
	public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

	public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
		private final Entity target;
		public EntityInteract(Player player, InteractionHand hand, Entity target) { super(player, hand, target.blockPosition()); this.target = target; }
		public Entity getTarget() { return target; }
	}

	public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		/**
		 * hitVec is dropped and there are no useBlock or useItem settings, unlike NeoForge.
		 */
		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) { super(player, hand, pos); }
	}
}
