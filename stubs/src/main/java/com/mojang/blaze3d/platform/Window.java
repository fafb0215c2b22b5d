// Stand-in for Minecraft: the game window, at a fixed GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {
	public int getGuiScaledWidth() { return 480; }
	public int getGuiScaledHeight() { return 270; }
}
