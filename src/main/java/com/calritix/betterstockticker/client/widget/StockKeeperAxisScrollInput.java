/*
 * A Create scroll input drawn as a stretched button with its formatted value centred on it; the
 * centring is recomputed on every render, so changes in value or width show at once.
 */
package com.calritix.betterstockticker.client.widget;

import com.calritix.betterstockticker.client.gui.ModGuiTextures;
import com.calritix.betterstockticker.client.gui.StockKeeperConfigUi;
import com.simibubi.create.foundation.gui.widget.ScrollInput;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class StockKeeperAxisScrollInput extends ScrollInput {
    private final Font font;
    private int labelX;

    public StockKeeperAxisScrollInput(int x, int y, int width, Font font, Component label) {
        super(x, y, width, 18);
        this.font = font;
        setMessage(label);
        updateLabelPosition();
    }

    /** Centres the value text in the current width. */
    public void updateLabelPosition() {
        // Half the leftover width, so text wider than the widget gives a negative offset and
        // starts left of getX(). Example: width 40 with 20-pixel text gives 10.
        labelX = (width - font.width(formatter.apply(state))) / 2;
    }

    @Override
    protected void doRender(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        updateLabelPosition();
        StockKeeperConfigUi.renderButton(isHovered ? ModGuiTextures.BUTTON_HOVER : ModGuiTextures.BUTTON, graphics, getX(), getY(), width, height);
        graphics.drawString(font, formatter.apply(state), getX() + labelX, getY() + 5, StockKeeperConfigUi.TEXT_RGB, false);
    }
}
