// Stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.minecraft.client.resources.model.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public abstract class ModelEvent extends Event {
	public static class RegisterAdditional extends ModelEvent implements IModBusEvent {
		/**
		 * Bakes now, where NeoForge only queues it.
		 */
		public void register(ModelResourceLocation model) { Minecraft.getInstance().getModelManager().bakeStandalone(model); }
	}
}
