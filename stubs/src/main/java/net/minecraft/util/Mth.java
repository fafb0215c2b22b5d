// Stand-in.
package net.minecraft.util;

public final class Mth {
	public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
	public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
	public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
	public static float wrapDegrees(float d) { float f = d % 360.0F; if (f >= 180.0F) f -= 360.0F; if (f < -180.0F) f += 360.0F; return f; }
	/**
	 * Exact Math.sin, while Minecraft's Mth.sin and cos use a lookup table.
	 */
	public static float sin(float r) { return (float) Math.sin(r); }
	public static float cos(float r) { return (float) Math.cos(r); }
	public static float lerp(float t, float a, float b) { return a + t * (b - a); }
}
