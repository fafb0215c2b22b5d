// Stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public interface Equipable {
	EquipmentSlot getEquipmentSlot();
	/**
	 * Skips the block of a BlockItem, which Minecraft also checks.
	 */
	static Equipable get(ItemStack stack) { return stack.getItem() instanceof Equipable e ? e : null; }
}
