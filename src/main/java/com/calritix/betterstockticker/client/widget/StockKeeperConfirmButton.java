/*
 * An 18-by-18 button with the confirm icon inset by one pixel that runs a callback on each click.
 * onPress returns the button for chaining and must be set before the first click, since onClick
 * calls it directly.
 */
package com.calritix.betterstockticker.client.widget;

import com.calritix.betterstockticker.client.gui.ModGuiIcons;
import com.calritix.betterstockticker.client.gui.ModGuiTextures;

import net.createmod.catnip.gui.widget.AbstractSimiWidget;
import net.minecraft.client.gui.GuiGraphics;

public class StockKeeperConfirmButton extends AbstractSimiWidget {
    private Runnable onPress;

    public StockKeeperConfirmButton(int x, int y) {
        super(x, y, 18, 18);
    }

    public StockKeeperConfirmButton onPress(Runnable onPress) {
        this.onPress = onPress;
        return this;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress.run();
    }

    @Override
    protected void doRender(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        (isHovered ? ModGuiTextures.BUTTON_HOVER : ModGuiTextures.BUTTON).render(graphics, getX(), getY());
        ModGuiIcons.I_CONFIRM.render(graphics, getX() + 1, getY() + 1);
    }
}
