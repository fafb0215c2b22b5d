// Stand-in for Create.
package com.simibubi.create.content.kinetics.deployer;

public class ManualApplicationRecipe extends ItemApplicationRecipe {
	public ManualApplicationRecipe(ItemApplicationRecipeParams params) { super(params); }
}
