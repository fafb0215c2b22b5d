// Stand-in.
package com.simibubi.create.foundation.gui.widget;

import net.createmod.catnip.gui.widget.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class Label extends AbstractSimiWidget {
	public Component text;
	public Label(int x, int y, Component text) { super(x, y, 16, 16); this.text = text; }
	@Override protected void doRender(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) { graphics.drawString(Minecraft.getInstance().font, text, getX(), getY(), 0xFFFFFF, false); }
}
