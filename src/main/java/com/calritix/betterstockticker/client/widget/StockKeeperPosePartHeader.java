/*
 * Draws a button background with an expand arrow, the label and a right-aligned summary, and runs
 * onToggle on click. The header does not flip its own expanded state: the owner must call
 * setExpanded after handling the toggle. onToggle must be set before any click.
 */
package com.calritix.betterstockticker.client.widget;

import com.calritix.betterstockticker.client.gui.ModGuiTextures;
import com.calritix.betterstockticker.client.gui.StockKeeperConfigUi;

import net.createmod.catnip.gui.widget.AbstractSimiWidget;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** The title row of a collapsible section. */
public class StockKeeperPosePartHeader extends AbstractSimiWidget {
    private final Font font;
    /**
     * Only picks which arrow is drawn, and changes only through setExpanded.
     */
    private boolean expanded;
    /**
     * Starts empty so that rendering before setSummary draws nothing on the right.
     */
    private Component summary = Component.empty();
    private Runnable onToggle;

    public StockKeeperPosePartHeader(int x, int y, int width, int height, Font font, Component label) {
        super(x, y, width, height, label);
        this.font = font;
    }

    public StockKeeperPosePartHeader onToggle(Runnable onToggle) {
        this.onToggle = onToggle;
        return this;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setSummary(Component summary) {
        this.summary = summary;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onToggle.run();
    }

    @Override
    protected void doRender(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        StockKeeperConfigUi.renderButton(isHovered ? ModGuiTextures.BUTTON_HOVER : ModGuiTextures.BUTTON, graphics, getX(), getY(), width, height);
        (expanded ? ModGuiTextures.ARROW_EXPANDED : ModGuiTextures.ARROW_COLLAPSED).render(graphics, getX() + 5, getY() + 5);
        graphics.drawString(font, getMessage(), getX() + 16, getY() + 5, StockKeeperConfigUi.TEXT_RGB, false);
        // Right-aligns the summary five pixels inside the right edge, so its left edge moves with
        // the text width.
        graphics.drawString(font, summary, getX() + width - 5 - font.width(summary), getY() + 5, StockKeeperConfigUi.FIELD_TEXT_RGB, false);
    }
}
