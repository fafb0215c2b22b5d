// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>();
	public Inventory(Player player) { }
	/**
	 * Appends without merging or a slot limit, unlike Minecraft.
	 */
	public boolean add(ItemStack stack) { if (stack.isEmpty()) return false; items.add(stack.copy()); stack.setCount(0); return true; }
}
