// Stand-in for Create: refuses a second registration of a key; asks providers, in order, for unregistered keys.
package com.simibubi.create.impl.registry;

import com.simibubi.create.api.registry.*;
import java.util.*;

public class SimpleRegistryImpl<K, V> implements SimpleRegistry<K, V> {
	protected Map<K, V> registrations = new HashMap<>();
	protected List<SimpleRegistry.Provider<? super K, V>> providers = new ArrayList<>();

	@Override
	public void register(K object, V value) {
		if (registrations.containsKey(object)) throw new IllegalArgumentException("Object already registered: " + object);
		registrations.put(object, value);
	}

	@Override public void registerProvider(SimpleRegistry.Provider<? super K, V> provider) { providers.add(provider); }

	@Override
	public V get(K object) {
		if (registrations.containsKey(object)) return registrations.get(object);
		for (SimpleRegistry.Provider<? super K, V> p : providers) { V v = p.get(object); if (v != null) return v; }
		return null;
	}
}
