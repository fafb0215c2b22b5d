// Stand-in.
package com.simibubi.create.api.registry;

import com.simibubi.create.impl.registry.*;

public interface SimpleRegistry<K, V> {
	void register(K object, V value);
	void registerProvider(Provider<? super K, V> provider);
	V get(K object);
	static <K, V> SimpleRegistry<K, V> create() { return new SimpleRegistryImpl<>(); }

	@FunctionalInterface
	interface Provider<K, V> {
		V get(K object);
	}
}
