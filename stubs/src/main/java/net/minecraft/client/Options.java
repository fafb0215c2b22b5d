// Stand-in.
package net.minecraft.client;

public class Options {
	public final KeyMapping keyInventory = new KeyMapping(69);
}
