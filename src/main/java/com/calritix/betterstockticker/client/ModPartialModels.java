package com.calritix.betterstockticker.client;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Flywheel {@link PartialModel}s for the hat item models.
 * Each is also registered as a standalone model in {@code ModelEvent.RegisterAdditional}.
 */
@OnlyIn(Dist.CLIENT)
public final class ModPartialModels {
    public static final PartialModel TRAIN_HAT = item("train_hat");
    public static final PartialModel LOGISTICS_HAT = item("logistics_hat");

    private ModPartialModels() {
    }

    private static PartialModel item(String path) {
        // The resulting "item/<path>" location must match a standalone model registered in
        // ModelEvent.RegisterAdditional.
        return PartialModel.of(ResourceLocation.fromNamespaceAndPath("betterstockticker", "item/" + path));
    }

    /**
     * Left empty on purpose: the call only forces class loading so the static PartialModels exist
     * before models are used.
     */
    public static void init() {
    }
}
