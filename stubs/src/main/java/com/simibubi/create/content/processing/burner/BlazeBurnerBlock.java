// Stand-in.
package com.simibubi.create.content.processing.burner;

import com.simibubi.create.*;
import com.simibubi.create.foundation.block.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * No HEAT_LEVEL property here, unlike Create's burner block.
 */
public class BlazeBurnerBlock extends HorizontalDirectionalBlock implements IBE<BlazeBurnerBlockEntity> {
	public BlazeBurnerBlock(Properties properties) { super(properties); }
	@Override public Class<BlazeBurnerBlockEntity> getBlockEntityClass() { return BlazeBurnerBlockEntity.class; }
	@Override public BlockEntityType<? extends BlazeBurnerBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.HEATER.get(); }
}
