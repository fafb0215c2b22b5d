/*
 * Registers one extra recipe with JEI under Create's item-application recipe type, so it is listed
 * with the other recipes of that type. The recipe comes from StockKeeperUpgradeRecipes.create(),
 * and the plugin identifies itself as betterstockticker:jei.
 */
package com.calritix.betterstockticker.compat.jei;

import com.simibubi.create.content.kinetics.deployer.ItemApplicationRecipe;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

@JeiPlugin
public class BetterStockTickerJei implements IModPlugin {
    /**
     * The id must be exactly create:item_application for these recipes to join Create's existing
     * type rather than form a new one, and the holder generic matches what create() returns.
     */
    public static final RecipeType<RecipeHolder<ItemApplicationRecipe>> CREATE_ITEM_APPLICATION =
        RecipeType.createRecipeHolderType(ResourceLocation.fromNamespaceAndPath("create", "item_application"));

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("betterstockticker", "jei");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(CREATE_ITEM_APPLICATION, List.of(StockKeeperUpgradeRecipes.create()));
    }
}
