// Stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import java.util.concurrent.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Level level;
	public Player player;
	public Screen screen;
	public HitResult hitResult;
	public final Options options = new Options();
	public final Font font = new Font();
	private final Window window = new Window();
	private final ModelManager modelManager = new ModelManager();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final SkinManager skinManager = new SkinManager();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final ReloadableResourceManager resourceManager = new ReloadableResourceManager();

	public static Minecraft getInstance() { return INSTANCE; }
	public Window getWindow() { return window; }
	public ModelManager getModelManager() { return modelManager; }
	public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
	public SkinManager getSkinManager() { return skinManager; }
	public RenderBuffers renderBuffers() { return renderBuffers; }
	public ReloadableResourceManager getResourceManager() { return resourceManager; }

	/**
	 * Null stays null here; Minecraft swaps in the title screen when no level is loaded.
	 */
	public void setScreen(Screen next) {
		if (screen != null) screen.removed();
		screen = next;
		if (next != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
	}

	/**
	 * Runs reload listeners at once and returns a finished future; Minecraft reloads
	 * asynchronously.
	 */
	public CompletableFuture<Void> reloadResourcePacks() {
		resourceManager.listeners().forEach(l -> { if (l instanceof ResourceManagerReloadListener r) r.onResourceManagerReload(resourceManager); });
		return CompletableFuture.completedFuture(null);
	}
}
