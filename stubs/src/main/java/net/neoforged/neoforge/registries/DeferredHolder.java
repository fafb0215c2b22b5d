// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceKey<R> key;
	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }
	public ResourceLocation getId() { return key.location(); }

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		// Looks up the registry on every call; NeoForge binds once and caches.
		Object value = BuiltInRegistries.byKey(new ResourceKey<Registry<R>>(ResourceLocation.withDefaultNamespace("root"), key.registry())).get(key.location());
		if (value == null) throw new NullPointerException("Trying to access unbound value: " + key.location());
		return (T) value;
	}

	@Override public R value() { return get(); }
}
