// Stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.minecraft.server.packs.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class RegisterClientReloadListenersEvent extends Event implements IModBusEvent {
	public void registerReloadListener(PreparableReloadListener listener) { Minecraft.getInstance().getResourceManager().registerReloadListener(listener); }
}
