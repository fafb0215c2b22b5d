// Stand-in.
package net.createmod.catnip.gui.widget;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class AbstractSimiWidget extends AbstractWidget {
	protected AbstractSimiWidget(int x, int y, int width, int height) { this(x, y, width, height, Component.empty()); }
	protected AbstractSimiWidget(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }
	@Override protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) { doRender(graphics, mouseX, mouseY, partialTicks); }
	protected void doRender(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) { }
}
