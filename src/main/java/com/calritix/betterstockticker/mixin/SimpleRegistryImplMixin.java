/*
 * Two head injections check the target's own registrations map and providers list before the
 * original method runs. Each cancels the call when the entry is already present.
 */
package com.calritix.betterstockticker.mixin;

import com.simibubi.create.api.registry.SimpleRegistry;
import com.simibubi.create.impl.registry.SimpleRegistryImpl;

import java.util.List;
import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes SimpleRegistryImpl ignore an object that is registered twice
 * and a provider that is already registered.
 */
@Mixin(value = SimpleRegistryImpl.class, remap = false)
public abstract class SimpleRegistryImplMixin<K, V> {

    /**
     * Shadowed so the injection can read the registry's existing entries.
     */
    @Shadow
    protected Map<K, V> registrations;

    @Shadow
    protected List<SimpleRegistry.Provider<? super K, V>> providers;

    // Skip duplicate registrations
    @Inject(method = "register", at = @At("HEAD"), cancellable = true, remap = false)
    private void betterstockticker$skipDuplicateRegister(K object, V value, CallbackInfo ci) {
        // The check uses the key alone: registering A to v1 and then A to v2 keeps v1 and silently
        // drops v2.
        if (this.registrations.containsKey(object)) {
            ci.cancel();
        }
    }

    // Skip duplicate provider registrations
    @Inject(method = "registerProvider", at = @At("HEAD"), cancellable = true, remap = false)
    private void betterstockticker$skipDuplicateProvider(SimpleRegistry.Provider<? super K, V> provider, CallbackInfo ci) {
        // List.contains compares with equals, so a provider equal to one already in the list is
        // skipped and the existing order stays as it was.
        if (this.providers.contains(provider)) {
            ci.cancel();
        }
    }
}
