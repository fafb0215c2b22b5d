package com.calritix.betterstockticker.client.gui;

import com.calritix.betterstockticker.client.widget.StockKeeperConfirmButton;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/**
 * Shared widget metrics for Stock Keeper category config screens.
 */
public final class StockKeeperConfigUi {

    /** UI text colors (RGB). */
    public static final int TITLE_RGB = 0x3D3C48;
    public static final int TEXT_RGB = 0x4A2D31;
    public static final int TEXT_HIGHLIGHT_RGB = 0xF8F8EC;
    public static final int FIELD_TEXT_RGB = 0x714A40;
    public static final int HINT_RGB = 0xCDBCA8;

    /** Height of one repeated category panel body slice. */
    public static final int CATEGORY_BODY_HEIGHT = 20;
    /** Header band inside the category panel. */
    public static final int CATEGORY_HEADER_HEIGHT = 18;
    /** Footer band on the last panel slice (textured height). */
    public static final int CATEGORY_FOOTER_HEIGHT = 33;
    /** Horizontal inset for field labels within a panel. */
    public static final int CONTENT_MARGIN_X = 14;
    /** X inset for {@link net.minecraft.client.gui.components.EditBox} inside the entry sprite. */
    public static final int ENTRY_FIELD_X_OFFSET = 8;
    /** Width of entry fields inside the bordered sprite. */
    public static final int ENTRY_FIELD_WIDTH = 155;
    /** Clear (X) hotspot size on the right of each entry field. */
    public static final int ENTRY_CLEAR_SIZE = 16;

    /** Confirm button inset from the bottom-right corner of the panel. */
    private static final int CONFIRM_BUTTON_X_OFFSET = 25;
    private static final int CONFIRM_BUTTON_Y_OFFSET = 25;
    /** Side length of the widget atlas textures. */
    private static final int WIDGET_ATLAS_SIZE = 256;

    private StockKeeperConfigUi() {
    }

    /** Draws artwork at native size. */
    public static void renderWidget(ModGuiTextures texture, GuiGraphics graphics, int x, int y) {
        texture.render(graphics, x, y);
    }

    /** Draws artwork stretched to fill the given rectangle. */
    public static void renderStretchedWidget(ModGuiTextures texture, GuiGraphics graphics, int x, int y, int width,
                                             int height) {
        // At exact size the native render is used. Any other size scales the whole source region
        // to width x height.
        if (width == texture.getWidth() && height == texture.getHeight()) {
            texture.render(graphics, x, y);
            return;
        }

        // Assumes every widget texture lives on a 256x256 atlas; otherwise the UVs would be off.
        graphics.blit(
                texture.location,
                x,
                y,
                width,
                height,
                texture.getStartX(),
                texture.getStartY(),
                texture.getWidth(),
                texture.getHeight(),
                WIDGET_ATLAS_SIZE,
                WIDGET_ATLAS_SIZE);
    }

    /**
     * Draws a button at native size when it fits; otherwise stretches it to the given size,
     * keeping the 5px left and right caps at their native width.
     */
    public static void renderButton(ModGuiTextures texture, GuiGraphics graphics, int x, int y, int width, int height) {
        final int cap = 5;
        int texW = texture.getWidth();
        int texH = texture.getHeight();
        int u = texture.getStartX();
        int v = texture.getStartY();

        // Any width not larger than the texture is drawn at native size, and the requested width
        // and height are ignored.
        if (width <= texW) {
            texture.render(graphics, x, y);
            return;
        }

        // Left cap: the 5 source pixels keep their width, and only the height is stretched.
        graphics.blit(texture.location, x, y, cap, height, u, v, cap, texH, WIDGET_ATLAS_SIZE, WIDGET_ATLAS_SIZE);
        // Middle: for example, texW 20 and width 50 stretch a 10px source strip to 40px.
        graphics.blit(
                texture.location,
                x + cap,
                y,
                width - cap * 2,
                height,
                u + cap,
                v,
                texW - cap * 2,
                texH,
                WIDGET_ATLAS_SIZE,
                WIDGET_ATLAS_SIZE
        );
        // Right cap: taken from the last 5 source pixels and placed flush with the right edge.
        graphics.blit(
                texture.location,
                x + width - cap,
                y,
                cap,
                height,
                u + texW - cap,
                v,
                cap,
                texH,
                WIDGET_ATLAS_SIZE,
                WIDGET_ATLAS_SIZE
        );
    }

    public static int categoryPanelWidth() {
        return ModGuiTextures.STOCK_KEEPER_CATEGORY.getWidth();
    }

    /** Total height for header + body repeat slices + footer. */
    public static int categoryPanelHeight(int bodySlices) {
        // For example, 3 slices gives 18 + 60 + 33 = 111.
        return CATEGORY_HEADER_HEIGHT + bodySlices * CATEGORY_BODY_HEIGHT + CATEGORY_FOOTER_HEIGHT;
    }

    public static int bodySlicesForContent(int contentHeight) {
        // Rounds up, with a minimum of one slice. For example, content 41 gives ceil(2.05) = 3,
        // and content 0 or less gives 1.
        return Math.max(1, (int) Math.ceil(contentHeight / (float) CATEGORY_BODY_HEIGHT));
    }

    /** Draws header + repeated body slices + footer + corner deco. */
    public static void renderCategoryBackground(GuiGraphics graphics, int left, int top, int bodySlices) {
        // The drawing order and y steps must match categoryPanelHeight(), or the confirm button
        // anchor drifts off the artwork.
        int y = top;
        ModGuiTextures.STOCK_KEEPER_CATEGORY_HEADER.render(graphics, left, y);
        y += CATEGORY_HEADER_HEIGHT;

        for (int i = 0; i < bodySlices; i++) {
            ModGuiTextures.STOCK_KEEPER_CATEGORY.render(graphics, left, y);
            y += CATEGORY_BODY_HEIGHT;
        }

        ModGuiTextures.STOCK_KEEPER_CATEGORY_FOOTER.render(graphics, left, y);
        // The corner decoration starts 6px inside the right edge and 7px below the footer top, so
        // it overhangs the panel.
        ModGuiTextures.STOCK_KEEPER_CATEGORY_SAYS.render(graphics, left + categoryPanelWidth() - 6, y + 7);
    }

    /** Draws the bordered numeric entry sprite at the widget's natural size. */
    public static void renderEntryField(GuiGraphics graphics, int left, int top) {
        // The sprite starts 4px left of the label margin, at panel x + 10, so the border frames
        // the text.
        renderWidget(ModGuiTextures.STOCK_KEEPER_CATEGORY_ENTRY, graphics, left + CONTENT_MARGIN_X - 4, top);
    }

    /** Sprite top-left Y for an {@link net.minecraft.client.gui.components.EditBox} at widget Y. */
    public static int entryFieldTopFromWidget(EditBox field) {
        // The EditBox sits 4px below the sprite top, matching the inset used when the field was
        // placed.
        return field.getY() - 4;
    }

    /** X origin of the right-side clear (X) control for an entry sprite. */
    public static int entryClearLeft(int panelLeft) {
        int fieldLeft = panelLeft + CONTENT_MARGIN_X - 4;
        // The clear hotspot is the rightmost 16px of the entry sprite. This must use the same left
        // edge as renderEntryField.
        return fieldLeft + ModGuiTextures.STOCK_KEEPER_CATEGORY_ENTRY.getWidth() - ENTRY_CLEAR_SIZE;
    }

    /** Height of the entry sprite. */
    public static int entryFieldHeight() {
        return ModGuiTextures.STOCK_KEEPER_CATEGORY_ENTRY.getHeight();
    }

    public static boolean isMouseOverEntryClear(int panelLeft, int entryTop, double mouseX, double mouseY) {
        int clearX = entryClearLeft(panelLeft);
        // The bounds are half-open, so adjacent hotspots never both match one pixel.
        return mouseX >= clearX && mouseX < clearX + ENTRY_CLEAR_SIZE
                && mouseY >= entryTop && mouseY < entryTop + entryFieldHeight();
    }

    /** Creates the confirm button anchored to the panel's bottom-right corner. */
    public static StockKeeperConfirmButton createConfirmButton(int panelLeft, int panelTop, int panelWidth,
                                                               int panelHeight, Runnable onConfirm) {
        // The button's top-left corner is 25px in from the panel's right and bottom edges.
        return new StockKeeperConfirmButton(
                panelLeft + panelWidth - CONFIRM_BUTTON_X_OFFSET,
                panelTop + panelHeight - CONFIRM_BUTTON_Y_OFFSET
        ).onPress(onConfirm);
    }

    public static void drawFieldLabel(GuiGraphics graphics, Font font, Component label, int left, int top) {
        graphics.drawString(font, label, left + CONTENT_MARGIN_X, top, HINT_RGB, false);
    }

    /** Removes the border (the sprite draws the field) and sets the field text color. */
    public static void styleTextField(EditBox field) {
        field.setBordered(false);
        field.setTextColor(FIELD_TEXT_RGB);
    }

    /** Equal width of {@code count} cells in a row of {@code rowWidth}, separated by {@code gap}. */
    public static int axisCellWidth(int rowWidth, int count, int gap) {
        // count must be at least 1. Leftover pixels are dropped; for example, row 100, count 3,
        // gap 4 gives (100 - 8) / 3 = 30.
        return (rowWidth - gap * (count - 1)) / count;
    }

    public static void drawTitle(GuiGraphics graphics, Font font, String title, int left, int top, int width) {
        int center = left + width / 2;
        // The dark copy is drawn first, 1px right and down, so the light copy on top reads as
        // raised text.
        graphics.drawString(font, title, center - font.width(title) / 2 + 1, top + 5, TEXT_RGB, false);
        graphics.drawString(font, title, center - font.width(title) / 2, top + 4, TEXT_HIGHLIGHT_RGB, false);
    }
}
