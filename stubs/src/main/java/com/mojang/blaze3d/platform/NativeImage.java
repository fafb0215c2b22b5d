// Stand-in for Minecraft: a texture's pixels (no pixel data is kept).
package com.mojang.blaze3d.platform;

public class NativeImage {
	private final int width, height;
	public NativeImage(int width, int height, boolean clear) { this.width = width; this.height = height; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
