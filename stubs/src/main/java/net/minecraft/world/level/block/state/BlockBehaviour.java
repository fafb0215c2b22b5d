// Stand-in.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) { }

	public static class Properties {
		public static Properties of() { return new Properties(); }
		/**
		 * Ignores the block, unlike Minecraft, which copies that block's properties.
		 */
		public static Properties ofFullCopy(BlockBehaviour block) { return new Properties(); }
	}
}
