// Stand-in for Create: which hat an entity wears. A bare head on a seat beside a Stock Ticker gets the ticker's hat.
package com.simibubi.create.content.equipment.hats;

import com.simibubi.create.content.contraptions.actors.seat.*;
import com.simibubi.create.content.logistics.stockTicker.*;
import dev.engine_room.flywheel.lib.model.baked.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;

public class EntityHats {
	public static PartialModel getHatFor(LivingEntity entity) {
		if (entity == null || !entity.getItemBySlot(EquipmentSlot.HEAD).isEmpty()) return null;
		return getLogisticsHatFor(entity);
	}

	public static PartialModel getLogisticsHatFor(LivingEntity entity) {
		if (!(entity.getVehicle() instanceof SeatEntity)) return null;
		for (Direction side : Direction.Plane.HORIZONTAL.faces()) {
			BlockPos pos = entity.blockPosition().relative(side);
			if (entity.level().getBlockState(pos).getBlock() instanceof StockTickerBlock ticker) return ticker.getHat(entity.level(), pos, entity);
		}
		return null;
	}
}
