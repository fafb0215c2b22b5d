// Stand-in.
package net.minecraft.core;

import net.minecraft.nbt.*;

public class Rotations {
	protected final float x, y, z;
	/**
	 * Values are kept as given; Minecraft zeroes NaN or infinity and takes each modulo 360.
	 */
	public Rotations(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
	public Rotations(ListTag tag) { this(tag.getFloat(0), tag.getFloat(1), tag.getFloat(2)); }
	public ListTag save() { ListTag t = new ListTag(); t.add(FloatTag.valueOf(x)); t.add(FloatTag.valueOf(y)); t.add(FloatTag.valueOf(z)); return t; }
	public float getX() { return x; }
	public float getY() { return y; }
	public float getZ() { return z; }
	@Override public boolean equals(Object o) { return o instanceof Rotations r && r.x == x && r.y == y && r.z == z; }
	@Override public int hashCode() { return Float.hashCode(x) * 961 + Float.hashCode(y) * 31 + Float.hashCode(z); }
}
