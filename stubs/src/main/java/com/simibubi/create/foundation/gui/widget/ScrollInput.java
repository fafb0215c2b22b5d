// Stand-in.
package com.simibubi.create.foundation.gui.widget;

import java.util.function.*;
import net.createmod.catnip.gui.widget.*;
import net.minecraft.network.chat.*;

public class ScrollInput extends AbstractSimiWidget {
	protected int min, max = 1, state;
	protected Consumer<Integer> onScroll;
	protected Function<Integer, Component> formatter = i -> Component.literal(String.valueOf(i));

	public ScrollInput(int x, int y, int width, int height) { super(x, y, width, height); }

	public ScrollInput withRange(int min, int max) { this.min = min; this.max = max; return this; }
	public ScrollInput calling(Consumer<Integer> onScroll) { this.onScroll = onScroll; return this; }
	public ScrollInput format(Function<Integer, Component> formatter) { this.formatter = formatter; return this; }
	/**
	 * Ignores the title, which Create's ScrollInput keeps for tooltips.
	 */
	public ScrollInput titled(MutableComponent title) { return this; }
	public ScrollInput setState(int state) { this.state = Math.max(min, Math.min(state, max - 1)); return this; }

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		if (!active || !visible || scrollY == 0) return false;
		int prior = state;
		// Always one step; Create's uses its step function.
		setState(state + (scrollY > 0 ? 1 : -1));
		if (state != prior) onChanged();
		return true;
	}

	public void onChanged() { if (onScroll != null) onScroll.accept(state); }
}
