/*
 * A button of any size drawn with the stretched button texture and a centred label; each click
 * runs the callback set through the chained onPress.
 */
package com.calritix.betterstockticker.client.widget;

import com.calritix.betterstockticker.client.gui.ModGuiTextures;
import com.calritix.betterstockticker.client.gui.StockKeeperConfigUi;

import net.createmod.catnip.gui.widget.AbstractSimiWidget;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class StockKeeperTextButton extends AbstractSimiWidget {
    private final Font font;
    private Runnable onPress;

    public StockKeeperTextButton(int x, int y, int width, int height, Font font, Component label) {
        super(x, y, width, height, label);
        this.font = font;
    }

    public StockKeeperTextButton onPress(Runnable onPress) {
        this.onPress = onPress;
        return this;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress.run();
    }

    @Override
    protected void doRender(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        StockKeeperConfigUi.renderButton(isHovered ? ModGuiTextures.BUTTON_HOVER : ModGuiTextures.BUTTON, graphics, getX(), getY(), width, height);
        // Centres by text width and, vertically, for 8-pixel-tall text. Example: height 20 puts
        // the text at y + 6, and width 60 with 30-pixel text puts it at x + 15.
        graphics.drawString(font, getMessage(), getX() + (width - font.width(getMessage())) / 2, getY() + (height - 8) / 2, StockKeeperConfigUi.TEXT_RGB, false);
    }
}
