package com.calritix.betterstockticker.client.gui;

import net.createmod.catnip.gui.element.ScreenElement;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Sprites of the config screens, all on one 256x256 sheet.
 */
@OnlyIn(Dist.CLIENT)
public enum ModGuiTextures implements ScreenElement {
    STOCK_KEEPER_CATEGORY_HEADER(0, 0, 203, StockKeeperConfigUi.CATEGORY_HEADER_HEIGHT),
    /** One repeated body slice. */
    STOCK_KEEPER_CATEGORY(0, 18, 203, StockKeeperConfigUi.CATEGORY_BODY_HEIGHT),
    STOCK_KEEPER_CATEGORY_FOOTER(0, 38, 203, StockKeeperConfigUi.CATEGORY_FOOTER_HEIGHT),
    /** Corner decoration overhanging the panel's bottom right. */
    STOCK_KEEPER_CATEGORY_SAYS(203, 0, 44, 24),
    /**
     * The text field's frame: the field sits 12 pixels in, then its 155 pixels, then the 16-pixel
     * clear hotspot at the right end.
     */
    STOCK_KEEPER_CATEGORY_ENTRY(0, 71, 12 + StockKeeperConfigUi.ENTRY_FIELD_WIDTH + StockKeeperConfigUi.ENTRY_CLEAR_SIZE, 18),
    /** 5-pixel caps on each side, so StockKeeperConfigUi.renderButton can stretch it. */
    BUTTON(0, 89, 18, 18),
    BUTTON_HOVER(18, 89, 18, 18),
    TOGGLE_OFF(36, 89, 18, 10),
    TOGGLE_ON(36, 99, 18, 10),
    ARROW_COLLAPSED(54, 89, 8, 8),
    ARROW_EXPANDED(62, 89, 8, 8),
    SCROLLBAR_THUMB(70, 89, 4, 16);

    public final ResourceLocation location;
    private final int startX;
    private final int startY;
    private final int width;
    private final int height;

    ModGuiTextures(int startX, int startY, int width, int height) {
        this.location = ResourceLocation.fromNamespaceAndPath("betterstockticker", "textures/gui/stock_keeper_config.png");
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void render(GuiGraphics graphics, int x, int y) {
        // The short blit assumes a 256x256 sheet, so startX/startY are plain pixel coordinates.
        graphics.blit(location, x, y, startX, startY, width, height);
    }
}
