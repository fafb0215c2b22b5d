// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends ArrayList<Tag> implements Tag {
	/**
	 * A negative index throws here, while Minecraft returns 0.0F for it.
	 */
	public float getFloat(int i) { return i < size() && get(i) instanceof FloatTag f ? f.getAsFloat() : 0.0F; }
	@Override public byte getId() { return TAG_LIST; }
}
