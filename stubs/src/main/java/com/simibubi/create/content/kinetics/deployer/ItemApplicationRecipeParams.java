// Stand-in for Create.
package com.simibubi.create.content.kinetics.deployer;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public class ItemApplicationRecipeParams {
	public final List<Ingredient> ingredients = new ArrayList<>();
	public final List<ItemStack> results = new ArrayList<>();
}
