// Stand-in.
package com.tterrag.registrate.util.entry;

import java.util.function.*;
import net.minecraft.world.inventory.*;

public class MenuEntry<T extends AbstractContainerMenu> implements Supplier<MenuType<T>> {
	private final MenuType<T> type;
	public MenuEntry(MenuType<T> type) { this.type = type; }
	@Override public MenuType<T> get() { return type; }
}
