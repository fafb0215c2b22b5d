// Stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
	private final ItemStack item;
	public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(EntityType.ITEM, level); this.item = item; setPos(x, y, z); }
	public ItemStack getItem() { return item; }
	@Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
	/**
	 * Saves nothing, while Minecraft saves the stack, age and pickup delay.
	 */
	@Override protected void readAdditionalSaveData(CompoundTag tag) { }
	@Override protected void addAdditionalSaveData(CompoundTag tag) { }
}
