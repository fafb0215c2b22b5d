package com.calritix.betterstockticker.advancement;

import net.minecraft.advancements.critereon.PlayerTrigger;

/**
 * Completes the betterstockticker:up_tick advancement, whose only criterion is this trigger.
 */
public class UpTickTrigger extends PlayerTrigger {
    public static final UpTickTrigger INSTANCE = new UpTickTrigger();
}
