// Stand-in.
package com.simibubi.create.content.kinetics.deployer;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class ItemApplicationRecipe implements Recipe<RecipeInput> {
	private final List<Ingredient> ingredients;
	private final ItemStack result;
	public ItemApplicationRecipe(List<Ingredient> ingredients, ItemStack result) { this.ingredients = ingredients; this.result = result; }
	@Override public List<Ingredient> getIngredients() { return ingredients; }
	@Override public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }

	public interface Factory<R extends ItemApplicationRecipe> {
		R create(List<Ingredient> ingredients, ItemStack result);
	}

	public static class Builder<R extends ItemApplicationRecipe> {
		private final Factory<R> factory;
		private final List<Ingredient> ingredients = new ArrayList<>();
		private ItemStack result = ItemStack.EMPTY;
		/**
		 * The id is ignored here, while Create's builder keeps the recipe id it is given.
		 */
		public Builder(Factory<R> factory, ResourceLocation id) { this.factory = factory; }
		public Builder<R> require(ItemLike item) { ingredients.add(Ingredient.of(item)); return this; }
		public Builder<R> output(ItemLike item) { result = new ItemStack(item); return this; }
		public R build() { return factory.create(ingredients, result); }
	}
}
