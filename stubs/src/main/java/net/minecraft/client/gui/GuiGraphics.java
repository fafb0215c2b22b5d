// Stand-in for Minecraft: GUI drawing (draws nothing; transforms and entity vertices go through its pose and buffers).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphics {
	private final PoseStack pose = new PoseStack();
	private final MultiBufferSource.BufferSource bufferSource;
	public GuiGraphics(net.minecraft.client.Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) { this.bufferSource = bufferSource; }
	public PoseStack pose() { return pose; }
	public MultiBufferSource.BufferSource bufferSource() { return bufferSource; }
	/**
	 * The blit and scissor methods draw and clip nothing here, unlike Minecraft.
	 */
	public void blit(ResourceLocation atlas, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) { }
	public void blit(ResourceLocation atlas, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) { }
	public void blit(ResourceLocation atlas, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) { }
	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { return x + font.width(text); }
	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return x + font.width(text); }
	public void enableScissor(int minX, int minY, int maxX, int maxY) { }
	public void disableScissor() { }
}
