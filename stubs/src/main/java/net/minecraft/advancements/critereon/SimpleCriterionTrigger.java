// Stand-in for Minecraft: a trigger that awards every loaded criterion of its kind to the player.
package net.minecraft.advancements.critereon;

import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.*;
import net.minecraft.server.level.*;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
	protected void trigger(ServerPlayer player, Predicate<T> testTrigger) {
		for (AdvancementHolder holder : player.server.getAdvancements().getAllAdvancements())
			for (Map.Entry<String, ?> e : holder.value().criteria().entrySet())
				if (((net.minecraft.advancements.Criterion<?>) e.getValue()).trigger() == this)
					player.getAdvancements().award(holder, e.getKey());
	}

	public interface SimpleInstance extends CriterionTriggerInstance {
	}
}
