// Stand-in.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
	public Item(Properties properties) { }
	@Override public Item asItem() { return this; }
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

	public static class Properties {
		/**
		 * Ignores max, while Minecraft sets the stack size.
		 */
		public Properties stacksTo(int max) { return this; }
	}
}
