// Stand-in.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class SmartBlockEntity extends BlockEntity {
	private int lazyTickRate = 10;
	private int lazyTickCounter = 10;
	public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	/**
	 * Skips Create's first-tick initialize; lazyTick first runs on tick eleven.
	 */
	public void tick() {
		if (lazyTickCounter-- <= 0) { lazyTickCounter = lazyTickRate; lazyTick(); }
	}
	public void lazyTick() { }
}
