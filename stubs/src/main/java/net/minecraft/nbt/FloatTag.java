// Stand-in.
package net.minecraft.nbt;

public record FloatTag(float getAsFloat) implements Tag {
	public static FloatTag valueOf(float v) { return new FloatTag(v); }
	@Override public byte getId() { return TAG_FLOAT; }
}
