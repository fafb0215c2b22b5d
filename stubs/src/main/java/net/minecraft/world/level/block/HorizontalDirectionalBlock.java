// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class HorizontalDirectionalBlock extends Block {
	public static final DirectionProperty FACING = new DirectionProperty("facing");
	protected HorizontalDirectionalBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Unlike Minecraft, this class itself sets FACING to north in the default state.
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
	}
}
