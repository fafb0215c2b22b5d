// Stand-in.
package com.simibubi.create.content.kinetics.deployer;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public class ManualApplicationRecipe extends ItemApplicationRecipe {
	public ManualApplicationRecipe(List<Ingredient> ingredients, ItemStack result) { super(ingredients, result); }
}
