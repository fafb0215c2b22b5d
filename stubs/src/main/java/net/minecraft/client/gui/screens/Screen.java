// Stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width, height;
	public final List<Renderable> renderables = new ArrayList<>();
	private final List<GuiEventListener> children = new ArrayList<>();
	private GuiEventListener focused;

	protected Screen(Component title) { this.title = title; }

	public final void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; this.font = minecraft.font; this.width = width; this.height = height; clearWidgets(); init(); }
	protected void init() { }
	public List<GuiEventListener> children() { return children; }

	protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) { renderables.add(widget); children.add(widget); return widget; }
	protected <T extends Renderable> T addRenderableOnly(T renderable) { renderables.add(renderable); return renderable; }
	protected void removeWidget(GuiEventListener listener) { if (listener instanceof Renderable r) renderables.remove(r); children.remove(listener); if (focused == listener) focused = null; }
	protected void clearWidgets() { renderables.clear(); children.clear(); focused = null; }

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { for (Renderable r : new ArrayList<>(renderables)) r.render(graphics, mouseX, mouseY, partialTick); }
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { }
	public void tick() { }
	public void removed() { }
	public void onClose() { minecraft.setScreen(null); }

	public void setFocused(GuiEventListener listener) {
		if (focused != null) focused.setFocused(false);
		if (listener != null) listener.setFocused(true);
		focused = listener;
	}

	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : new ArrayList<>(children)) {
			if (child.mouseClicked(mouseX, mouseY, button)) { setFocused(child); return true; }
		}
		return false;
	}
	/**
	 * Only the focused child gets releases and drags here; Minecraft also tracks dragging and
	 * sends releases to the child under the mouse.
	 */
	public boolean mouseReleased(double mouseX, double mouseY, int button) { return focused != null && focused.mouseReleased(mouseX, mouseY, button); }
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) { return focused != null && focused.mouseDragged(mouseX, mouseY, button, dragX, dragY); }
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		for (GuiEventListener child : new ArrayList<>(children)) if (child.isMouseOver(mouseX, mouseY) && child.mouseScrolled(mouseX, mouseY, scrollX, scrollY)) return true;
		return false;
	}
	/**
	 * No Escape or Tab handling here, unlike Minecraft's screen, which closes on Escape and moves
	 * focus on Tab.
	 */
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return focused != null && focused.keyPressed(keyCode, scanCode, modifiers); }
	public boolean charTyped(char codePoint, int modifiers) { return focused != null && focused.charTyped(codePoint, modifiers); }
}
