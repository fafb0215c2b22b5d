// Stand-in.
package com.simibubi.create.foundation.gui.menu;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public abstract class MenuBase<T> extends AbstractContainerMenu {
	public T contentHolder;
	protected MenuBase(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) { super(type, id); contentHolder = createOnClient(extraData); }
	protected MenuBase(MenuType<?> type, int id, Inventory inv, T contentHolder) { super(type, id); this.contentHolder = contentHolder; }
	protected abstract T createOnClient(RegistryFriendlyByteBuf extraData);
	/**
	 * Always true here; Create's returns false with no contentHolder.
	 */
	@Override public boolean stillValid(Player player) { return true; }
	@Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
}
