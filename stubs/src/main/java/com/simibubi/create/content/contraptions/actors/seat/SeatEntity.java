// Stand-in.
package com.simibubi.create.content.contraptions.actors.seat;

import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class SeatEntity extends Entity {
	private static final EntityType<SeatEntity> TYPE = new EntityType<>(SeatEntity::new, MobCategory.MISC, 0.25F, 0.35F);
	public SeatEntity(EntityType<?> type, Level level) { super(type, level); }
	/**
	 * Unlike Create's seat constructor, this one takes no position and uses a private entity type
	 * that is never registered.
	 */
	public SeatEntity(Level level) { this(TYPE, level); }
	@Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
	@Override protected void readAdditionalSaveData(CompoundTag tag) { }
	@Override protected void addAdditionalSaveData(CompoundTag tag) { }
}
