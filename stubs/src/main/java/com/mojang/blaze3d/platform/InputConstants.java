// Stand-in.
package com.mojang.blaze3d.platform;

public class InputConstants {
	/**
	 * Ignores scanCode, unlike Minecraft, which uses it when keyCode is -1.
	 */
	public static Key getKey(int keyCode, int scanCode) { return new Key(keyCode); }

	public record Key(int getValue) {
	}
}
