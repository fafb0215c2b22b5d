// Stand-in.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

public interface Recipe<T extends RecipeInput> {
	List<Ingredient> getIngredients();
	ItemStack getResultItem(HolderLookup.Provider registries);
}
