// Stand-in.
package net.minecraft.core;

import java.util.*;

public record BlockPos(int getX, int getY, int getZ) {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public BlockPos immutable() { return this; }
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(getX + dx, getY + dy, getZ + dz); }
	public BlockPos relative(Direction d) { return offset(d.getStepX(), d.getStepY(), d.getStepZ()); }
	public BlockPos above() { return relative(Direction.UP); }
	public BlockPos below() { return relative(Direction.DOWN); }
	public long asLong() { return ((long) getX & 0x3FFFFFFL) << 38 | ((long) getZ & 0x3FFFFFFL) << 12 | ((long) getY & 0xFFFL); }
	public double distSqr(BlockPos o) { double dx = getX - o.getX, dy = getY - o.getY, dz = getZ - o.getZ; return dx * dx + dy * dy + dz * dz; }
	@Override public String toString() { return "[" + getX + ", " + getY + ", " + getZ + "]"; }
	/**
	 * Builds a full list of new positions; Minecraft yields one reused mutable position lazily,
	 * which callers must copy with immutable().
	 */
	public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
		List<BlockPos> all = new ArrayList<>();
		for (int i = Math.min(a.getX, b.getX); i <= Math.max(a.getX, b.getX); i++)
			for (int j = Math.min(a.getY, b.getY); j <= Math.max(a.getY, b.getY); j++)
				for (int k = Math.min(a.getZ, b.getZ); k <= Math.max(a.getZ, b.getZ); k++) all.add(new BlockPos(i, j, k));
		return all;
	}
}
