// Stand-in for Create.
package com.simibubi.create.content.kinetics.deployer;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class ItemApplicationRecipe implements Recipe<RecipeInput> {
	protected final ItemApplicationRecipeParams params;
	public ItemApplicationRecipe(ItemApplicationRecipeParams params) { this.params = params; }
	@Override public List<Ingredient> getIngredients() { return params.ingredients; }
	@Override public ItemStack getResultItem(HolderLookup.Provider registries) { return params.results.isEmpty() ? ItemStack.EMPTY : params.results.get(0); }

	@FunctionalInterface
	public interface Factory<R extends ItemApplicationRecipe> {
		R create(ItemApplicationRecipeParams params);
	}

	public static class Builder<R extends ItemApplicationRecipe> {
		private final Factory<R> factory;
		private final ItemApplicationRecipeParams params = new ItemApplicationRecipeParams();
		public Builder(Factory<R> factory, ResourceLocation id) { this.factory = factory; }
		public Builder<R> require(ItemLike item) { params.ingredients.add(Ingredient.of(item)); return this; }
		public Builder<R> output(ItemLike item) { params.results.add(new ItemStack(item)); return this; }
		public R build() { return factory.create(params); }
	}
}
