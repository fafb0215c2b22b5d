// Stand-in.
package com.simibubi.create.foundation.gui.widget;

import net.createmod.catnip.gui.widget.*;
import net.minecraft.network.chat.*;

public class Label extends AbstractSimiWidget {
	/**
	 * The text is dropped here, while Create's Label keeps and draws it.
	 */
	public Label(int x, int y, Component text) { super(x, y, 16, 16); }
}
