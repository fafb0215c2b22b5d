// Stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;

public class KeyMapping {
	private final int keyCode;
	public KeyMapping(String name, int keyCode, String category) { this.keyCode = keyCode; }
	public boolean isActiveAndMatches(InputConstants.Key key) { return key.getValue() == keyCode; }
}
