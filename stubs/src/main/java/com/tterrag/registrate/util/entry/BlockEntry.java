// Stand-in.
package com.tterrag.registrate.util.entry;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntry<T extends Block> implements Supplier<T>, ItemLike {
	private final T block;
	/**
	 * Always registers a BlockItem with the block, where Registrate adds an item only when the
	 * builder asks for one.
	 */
	public BlockEntry(ResourceLocation id, Function<BlockBehaviour.Properties, T> factory) {
		block = Registry.register(BuiltInRegistries.BLOCK, id, factory.apply(BlockBehaviour.Properties.of()));
		Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block, new Item.Properties()));
	}
	@Override public T get() { return block; }
	@Override public Item asItem() { return block.asItem(); }
	public boolean has(BlockState state) { return state.is(block); }
}
