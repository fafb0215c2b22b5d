// Stand-in.
package com.tterrag.registrate.util.entry;

import java.util.function.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityEntry<T extends BlockEntity> implements Supplier<BlockEntityType<T>> {
	private final Supplier<BlockEntityType<T>> type;
	private BlockEntityType<T> built;
	public BlockEntityEntry(Supplier<BlockEntityType<T>> type) { this.type = type; }
	@Override public BlockEntityType<T> get() { if (built == null) built = type.get(); return built; }
	public boolean is(BlockEntity be) { return be != null && be.getType() == get(); }
}
