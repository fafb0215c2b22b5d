// Stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;

public class KeyMapping {
	private final int keyCode;
	public KeyMapping(int keyCode) { this.keyCode = keyCode; }
	/**
	 * Compares codes only; NeoForge also checks conflict context and modifiers.
	 */
	public boolean isActiveAndMatches(InputConstants.Key key) { return key.getValue() == keyCode; }
}
