// Stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class UseOnContext {
	private final Player player;
	private final InteractionHand hand;
	private final BlockHitResult hitResult;
	public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) { this.player = player; this.hand = hand; this.hitResult = hitResult; }
	public Player getPlayer() { return player; }
	/**
	 * Level comes from the player, while Minecraft stores it and allows a null player.
	 */
	public Level getLevel() { return player.level(); }
	public ItemStack getItemInHand() { return player.getItemInHand(hand); }
	public BlockPos getClickedPos() { return hitResult.getBlockPos(); }
	public Direction getClickedFace() { return hitResult.getDirection(); }
}
