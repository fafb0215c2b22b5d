// Stand-in.
package net.minecraft.world.item;

public final class Items {
	/**
	 * A plain item here, not Minecraft's air item.
	 */
	public static final Item AIR = new Item(new Item.Properties());
}
