/*
 * An 18-tall row with a label on the left and an on/off switch at its right edge. Each click flips
 * the state and then reports the new value to the onChange consumer. The state starts from the
 * constructor argument and has no setter, so the owner learns of changes only through the
 * callback.
 */
package com.calritix.betterstockticker.client.widget;

import com.calritix.betterstockticker.client.gui.ModGuiTextures;
import com.calritix.betterstockticker.client.gui.StockKeeperConfigUi;

import java.util.function.Consumer;

import net.createmod.catnip.gui.widget.AbstractSimiWidget;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class StockKeeperToggleWidget extends AbstractSimiWidget {
    private final Font font;
    private boolean selected;
    private Consumer<Boolean> onChange;

    public StockKeeperToggleWidget(int x, int y, int width, Font font, Component label, boolean selected) {
        super(x, y, width, 18, label);
        this.font = font;
        this.selected = selected;
    }

    public StockKeeperToggleWidget onChange(Consumer<Boolean> onChange) {
        this.onChange = onChange;
        return this;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // The flip happens before the callback, so the consumer receives the value now shown.
        selected = !selected;
        onChange.accept(selected);
    }

    @Override
    protected void doRender(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.drawString(font, getMessage(), getX(), getY() + 5, StockKeeperConfigUi.TEXT_RGB, false);
        ModGuiTextures toggle = selected ? ModGuiTextures.TOGGLE_ON : ModGuiTextures.TOGGLE_OFF;
        // Right-aligned by the texture's own width, so the switch ends at the widget's right edge
        // whatever its size.
        toggle.render(graphics, getX() + width - toggle.getWidth(), getY() + 4);
    }
}
