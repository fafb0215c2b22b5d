// Stand-in.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class FMLClientSetupEvent extends Event implements IModBusEvent {
	private final List<Runnable> work = new ArrayList<>();
	/**
	 * The future is already complete before the work runs, unlike NeoForge, where it completes
	 * after.
	 */
	public CompletableFuture<Void> enqueueWork(Runnable runnable) { work.add(runnable); return CompletableFuture.completedFuture(null); }
	public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
