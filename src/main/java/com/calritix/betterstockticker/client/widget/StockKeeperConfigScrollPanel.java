/*
 * Tracks a smoothly eased vertical scroll offset for a panel. The wheel or a scrollbar drag sets a
 * target, tick moves current toward it and keeps the prior value in previous, and render-time
 * reads interpolate between those two by the partial tick. Callers own the content and viewport
 * sizes and pass them in on each call; clampToMax should run whenever they shrink so all three
 * values stay in range. The scrollbar's thumb size and position come from the same sizes.
 */
package com.calritix.betterstockticker.client.widget;

import com.calritix.betterstockticker.client.gui.ModGuiTextures;
import com.calritix.betterstockticker.client.gui.StockKeeperConfigUi;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;

/**
 * Smooth scrolling of a config panel's content, in pixels. The offset eases toward its target on
 * each tick and is interpolated between ticks; it never leaves 0..max.
 */
public class StockKeeperConfigScrollPanel {
    /** One body slice per wheel notch. */
    private static final int SCROLL_STEP = StockKeeperConfigUi.CATEGORY_BODY_HEIGHT;
    private static final int SCROLLBAR_WIDTH = 4;
    private static final int MIN_THUMB_HEIGHT = 8;

    /**
     * previous and current are the offsets at the last two ticks, and target is where easing
     * heads; all three are in pixels.
     */
    private float previous;
    private float current;
    private float target;

    /** Screen y of content at contentY, before the sub-pixel part of the scroll. */
    public int scrolledY(int topPos, int contentStartY, int contentY, float partialTick) {
        // Subtracting the whole-pixel scroll moves content up as the scroll grows; the leftover
        // fraction comes from getScrollFractional for the caller to apply.
        return topPos + contentStartY + contentY - getScrollPixels(partialTick);
    }

    public int getMaxScroll(int contentHeight, int viewportHeight) {
        // Zero when the content fits the viewport, which the other methods treat as nothing to
        // scroll.
        return Math.max(0, contentHeight - viewportHeight);
    }

    public void clampToMax(int maxScroll) {
        previous = Mth.clamp(previous, 0, maxScroll);
        current = Mth.clamp(current, 0, maxScroll);
        target = Mth.clamp(target, 0, maxScroll);
    }

    /** Moves the target one step per notch; false when there is nothing to scroll. */
    public boolean handleMouseScrolled(double scrollY, int maxScroll) {
        if (maxScroll <= 0) {
            return false;
        }
        // Wheel up gives a positive scrollY, so subtracting it moves toward the top; one notch
        // moves a full step, clamped at both ends.
        target = Mth.clamp(target - (float) scrollY * SCROLL_STEP, 0, maxScroll);
        return true;
    }

    public void tick() {
        previous = current;
        // Halves the remaining distance each tick: from 0 toward 36 the offset goes 18, 27, 31.5,
        // 33.75 and so on, then snaps to 36 on the seventh tick once the gap falls under half a
        // pixel.
        current += (target - current) * 0.5F;
        if (Math.abs(target - current) < 0.5F) {
            current = target;
        }
    }

    private float scroll(float partialTick) {
        return Mth.lerp(partialTick, previous, current);
    }

    public int getScrollPixels(float partialTick) {
        // Rounds down so that this whole part and getScrollFractional add back up to the
        // interpolated offset.
        return (int) Math.floor(scroll(partialTick));
    }

    public float getScrollFractional(float partialTick) {
        float scroll = scroll(partialTick);
        return scroll - (float) Math.floor(scroll);
    }

    public boolean isOverScrollbar(double mouseX, double mouseY, int x, int y, int height, int contentHeight, int viewportHeight) {
        // The hit area is SCROLLBAR_WIDTH wide from x and covers the full track height; content
        // that fits has no bar to hit.
        return contentHeight > viewportHeight && mouseX >= x && mouseX < x + SCROLLBAR_WIDTH && mouseY >= y && mouseY < y + height;
    }

    /** Jumps so that the thumb's centre follows the mouse. */
    public void dragScrollbar(double mouseY, int y, int height, int contentHeight, int viewportHeight) {
        int maxScroll = getMaxScroll(contentHeight, viewportHeight);
        int thumb = thumbHeight(height, contentHeight, viewportHeight);
        // This guard also prevents a division by zero below when the thumb fills the track.
        if (maxScroll <= 0 || height <= thumb) {
            return;
        }
        // Places the thumb centre under the mouse: mouseY at y + thumb/2 gives 0, and at y +
        // height - thumb/2 gives 1. Example: height 100, thumb 20, mouseY - y = 50 gives 40 / 80 =
        // 0.5.
        float fraction = (float) (mouseY - y - thumb / 2.0) / (height - thumb);
        // Setting all three at once makes the drag move immediately, with no easing or
        // interpolation lag.
        target = current = previous = Mth.clamp(fraction * maxScroll, 0, maxScroll);
    }

    public void renderScrollbar(GuiGraphics graphics, int x, int y, int height, int contentHeight, int viewportHeight, float partialTick) {
        int maxScroll = getMaxScroll(contentHeight, viewportHeight);
        if (maxScroll <= 0) {
            return;
        }
        int thumb = thumbHeight(height, contentHeight, viewportHeight);
        // Thumb travel is the track minus the thumb, scaled by the scroll fraction. Example:
        // height 100, thumb 20, scroll 30 of 60 puts the thumb 40 pixels down.
        int thumbY = y + Math.round((height - thumb) * scroll(partialTick) / maxScroll);
        StockKeeperConfigUi.renderStretchedWidget(ModGuiTextures.SCROLLBAR_THUMB, graphics, x, thumbY, SCROLLBAR_WIDTH, thumb);
    }

    private static int thumbHeight(int height, int contentHeight, int viewportHeight) {
        // The viewport's share of the content applied to the track, kept between MIN_THUMB_HEIGHT
        // and the track height; height 100, viewport 50, content 200 gives 25. Math.max keeps the
        // divisor at least 1.
        return Mth.clamp(height * viewportHeight / Math.max(1, contentHeight), MIN_THUMB_HEIGHT, height);
    }
}
