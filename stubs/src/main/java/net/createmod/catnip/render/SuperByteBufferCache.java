// Stand-in.
package net.createmod.catnip.render;

import java.util.*;
import java.util.function.*;

public class SuperByteBufferCache {
	private static final SuperByteBufferCache INSTANCE = new SuperByteBufferCache();
	private final Map<Compartment<?>, Map<Object, SuperByteBuffer>> cache = new HashMap<>();

	public static SuperByteBufferCache getInstance() { return INSTANCE; }
	public <T> SuperByteBuffer get(Compartment<T> compartment, T key, Supplier<SuperByteBuffer> supplier) { return cache.computeIfAbsent(compartment, c -> new HashMap<>()).computeIfAbsent(key, k -> supplier.get()); }
	public void invalidate(Compartment<?> compartment) { cache.remove(compartment); }

	public static class Compartment<T> {
	}
}
