// Stand-in.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.*;

public class PlayerTrigger extends SimpleCriterionTrigger<PlayerTrigger.TriggerInstance> {
	public void trigger(ServerPlayer player) { this.trigger(player, instance -> true); }

	public record TriggerInstance() implements SimpleCriterionTrigger.SimpleInstance {
	}
}
