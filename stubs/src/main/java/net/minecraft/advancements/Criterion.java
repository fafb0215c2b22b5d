// Stand-in for Minecraft: a criterion, reduced to its trigger (conditions are not modelled).
package net.minecraft.advancements;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger) {
}
