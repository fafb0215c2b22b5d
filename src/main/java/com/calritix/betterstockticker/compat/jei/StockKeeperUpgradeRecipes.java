/*
 * Builds a manual item-application recipe that requires a stock ticker and a blaze burner and
 * outputs the stock keeper's block item, wrapped in a RecipeHolder for JEI display. The class
 * holds no state and cannot be instantiated.
 */
package com.calritix.betterstockticker.compat.jei;

import com.calritix.betterstockticker.ModBlocks;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.deployer.ItemApplicationRecipe;
import com.simibubi.create.content.kinetics.deployer.ManualApplicationRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

public final class StockKeeperUpgradeRecipes {
    private StockKeeperUpgradeRecipes() {
    }

    public static RecipeHolder<ItemApplicationRecipe> create() {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("betterstockticker", "stock_keeper_upgrade");
        // ManualApplicationRecipe::new is the builder's factory, so build() yields that subtype
        // and the cast holds. The same id is reused for the holder, and
        // ModBlocks.STOCK_KEEPER.get() is resolved on each call.
        ManualApplicationRecipe recipe = (ManualApplicationRecipe) new ItemApplicationRecipe.Builder(ManualApplicationRecipe::new, id)
            .require(AllBlocks.STOCK_TICKER.asItem())
            .require(AllBlocks.BLAZE_BURNER.asItem())
            .output(ModBlocks.STOCK_KEEPER.get().asItem())
            .build();
        return new RecipeHolder<>(id, recipe);
    }
}
