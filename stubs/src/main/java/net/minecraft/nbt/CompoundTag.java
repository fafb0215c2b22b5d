// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();
	@Override public byte getId() { return TAG_COMPOUND; }
	public boolean contains(String key) { return values.containsKey(key); }
	/**
	 * Values from putInt and the like match any type id here; Minecraft checks their tag type.
	 */
	public boolean contains(String key, int type) { Object v = values.get(key); return v != null && (!(v instanceof Tag t) || t.getId() == type); }
	public Tag put(String key, Tag tag) { values.put(key, tag); return tag; }
	public void putInt(String key, int v) { values.put(key, v); }
	public void putFloat(String key, float v) { values.put(key, v); }
	public void putDouble(String key, double v) { values.put(key, v); }
	public void putBoolean(String key, boolean v) { values.put(key, v); }
	public void putString(String key, String v) { values.put(key, v); }
	public void remove(String key) { values.remove(key); }
	public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
	public float getFloat(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0.0F; }
	public double getDouble(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0.0; }
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }
	/**
	 * Copies only the map, so nested tags are shared; Minecraft copies deeply.
	 */
	public CompoundTag copy() { CompoundTag c = new CompoundTag(); c.values.putAll(values); return c; }
}
