// Stand-in.
package com.simibubi.create.foundation.gui.menu;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractSimiContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
	protected AbstractSimiContainerScreen(T container, Inventory inv, Component title) { super(container, inv, title); }
	protected void setWindowSize(int width, int height) { imageWidth = width; imageHeight = height; }
	protected void renderForeground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) { }
	/**
	 * Silent here; Create's plays the sound.
	 */
	protected void playUiSound(SoundEvent sound, float volume, float pitch) { }
	public List<Rect2i> getExtraAreas() { return List.of(); }

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
		super.render(graphics, mouseX, mouseY, partialTicks);
		renderForeground(graphics, mouseX, mouseY, partialTicks);
	}
}
