/*
 * Builds and manages a collapsible block of scroll inputs that edits an NPC offset. It has three
 * cells for y, x and z, held as integer hundredths, and a full-width yaw input in whole degrees.
 * build creates the header and inputs, attaches them to the screen and seeds them from the
 * supplier. layout then places them below a caller-given y, and detach removes them so build can
 * run again. Each input change reads the current offset from the supplier, replaces one component
 * and passes a new offset to the consumer, so the supplier must return whatever the consumer last
 * stored.
 */
package com.calritix.betterstockticker.client.section;

import com.calritix.betterstockticker.client.gui.StockKeeperConfigUi;
import com.calritix.betterstockticker.client.screen.StockKeeperNpcConfigScreen;
import com.calritix.betterstockticker.client.widget.StockKeeperAxisScrollInput;
import com.calritix.betterstockticker.client.widget.StockKeeperPosePartHeader;
import com.calritix.betterstockticker.entity.StockKeeperNpcOffset;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * NPC model position offset section using the same custom header style as pose parts.
 */
public final class StockKeeperNpcPositionSection {
    static final int HEADER_HEIGHT = 18;
    static final int AXIS_ROW_HEIGHT = 18;
    static final int SECTION_GAP = 4;

    private static final int AXIS_GAP = 4;
    private static final int AXIS_COUNT = 3;
    /**
     * Array index order matters: syncFromOffset writes offset.y() into cell 0, x() into cell 1 and
     * z() into cell 2, and layout places the cells left to right in this order.
     */
    private static final String[] AXIS_KEYS = { "y", "x", "z" };
    /**
     * Axis values are integer hundredths of the offset's float units, so this range covers -2.00
     * to 2.00.
     */
    private static final int MIN_HUNDREDTHS = -200;
    private static final int MAX_HUNDREDTHS = 200;
    private static final int MIN_YAW = -180;
    private static final int MAX_YAW = 180;
    private boolean expanded;
    private StockKeeperPosePartHeader header;
    private final StockKeeperAxisScrollInput[] axisInputs = new StockKeeperAxisScrollInput[AXIS_COUNT];
    private StockKeeperAxisScrollInput yawInput;

    public StockKeeperNpcPositionSection(boolean startExpanded) {
        this.expanded = startExpanded;
    }

    /**
     * Expanded height is 18 + 4 + (18 + 4) + 18 + 4 = 66 pixels and collapsed height is 22. layout
     * steps from the axis row to the yaw row by SECTION_GAP, and both gaps are 4, so this total
     * matches the placed widgets.
     */
    public int contentHeight() {
        if (!expanded) {
            return HEADER_HEIGHT + SECTION_GAP;
        }
        return HEADER_HEIGHT + SECTION_GAP
                + (AXIS_ROW_HEIGHT + AXIS_GAP)
                + AXIS_ROW_HEIGHT
                + SECTION_GAP;
    }

    /**
     * Equals contentHeight() while collapsed (22 pixels) and needs no instance.
     */
    public static int collapsedContentHeight() {
        return HEADER_HEIGHT + SECTION_GAP;
    }

    public void build(int x, int rowWidth, Font font, Supplier<StockKeeperNpcOffset> offsetSupplier,
                      Consumer<StockKeeperNpcOffset> offsetConsumer, Runnable onLayoutChanged,
                      StockKeeperNpcConfigScreen screen) {
        // Clears widgets from any earlier build so that rebuilding does not leave extra widgets
        // attached or tracked on the screen.
        detach(screen);

        header = new StockKeeperPosePartHeader(
                x,
                0,
                rowWidth,
                HEADER_HEIGHT,
                font,
                Component.translatable("gui.betterstockticker.stock_keeper_npc.position.section")
        ).onToggle(() -> {
            // The lambda reads the header field when it runs, so it uses the header that is live
            // at click time.
            expanded = !expanded;
            header.setExpanded(expanded);
            setAxisVisible(expanded);
            // contentHeight has changed, so the caller must lay out this section and anything
            // below it again.
            onLayoutChanged.run();
        });
        header.setExpanded(expanded);
        screen.attachPoseWidget(header);

        int cellWidth = StockKeeperConfigUi.axisCellWidth(rowWidth, AXIS_COUNT, AXIS_GAP);
        for (int i = 0; i < AXIS_COUNT; i++) {
            String axisKey = AXIS_KEYS[i];
            StockKeeperAxisScrollInput input = new StockKeeperAxisScrollInput(
                    x,
                    0,
                    cellWidth,
                    font,
                    axisLabel(axisKey, 0)
            );
            input.withRange(MIN_HUNDREDTHS, MAX_HUNDREDTHS + 1);
            // State 0 and the zero labels are placeholders. syncFromOffset at the end of build
            // replaces them with the supplier's real values.
            input.setState(0);
            input.titled(tooltipLabel(axisKey, 0));
            input.format(value -> axisLabel(axisKey, value));
            input.calling(value -> {
                // Converts hundredths back to units, for example 125 becomes 1.25f. applyAxis
                // keeps the other two axes and the yaw from the current offset.
                offsetConsumer.accept(applyAxis(offsetSupplier.get(), axisKey, value / 100.0f));
                // The tooltip was created with the build-time value, so it is reset here after
                // every change.
                input.titled(tooltipLabel(axisKey, value));
            });
            axisInputs[i] = input;
            screen.attachPoseWidget(input);
            screen.trackPoseScrollInput(input);
        }

        yawInput = new StockKeeperAxisScrollInput(x, 0, rowWidth, font, axisLabel("yaw", 0));
        yawInput.withRange(MIN_YAW, MAX_YAW + 1);
        yawInput.setState(0);
        yawInput.titled(tooltipLabel("yaw", 0));
        yawInput.format(value -> axisLabel("yaw", value));
        yawInput.calling(value -> {
            StockKeeperNpcOffset old = offsetSupplier.get();
            // Yaw is stored as whole degrees. x, y and z are copied from the offset the supplier
            // currently returns.
            offsetConsumer.accept(new StockKeeperNpcOffset(old.x(), old.y(), old.z(), value));
            yawInput.titled(tooltipLabel("yaw", value));
        });
        screen.attachPoseWidget(yawInput);
        screen.trackPoseScrollInput(yawInput);

        // Visibility is applied after syncing, so a section built collapsed starts with all inputs
        // hidden.
        syncFromOffset(offsetSupplier.get());
        setAxisVisible(expanded);
    }

    /**
     * Converts floats back to hundredths with rounding, for example 0.456 becomes 45.6 and then
     * 46. Before build or after detach the fields are null, and the null checks turn this into a
     * no-op.
     */
    public void syncFromOffset(StockKeeperNpcOffset offset) {
        if (axisInputs[0] != null) {
            axisInputs[0].setState(Math.round(offset.y() * 100.0f));
            axisInputs[0].titled(tooltipLabel(AXIS_KEYS[0], Math.round(offset.y() * 100.0f)));
        }
        if (axisInputs[1] != null) {
            axisInputs[1].setState(Math.round(offset.x() * 100.0f));
            axisInputs[1].titled(tooltipLabel(AXIS_KEYS[1], Math.round(offset.x() * 100.0f)));
        }
        if (axisInputs[2] != null) {
            axisInputs[2].setState(Math.round(offset.z() * 100.0f));
            axisInputs[2].titled(tooltipLabel(AXIS_KEYS[2], Math.round(offset.z() * 100.0f)));
        }
        if (yawInput != null) {
            yawInput.setState(Math.round(offset.yRot()));
            yawInput.titled(tooltipLabel("yaw", Math.round(offset.yRot())));
        }
    }

    /**
     * Nulls every field after removing and untracking it. As a result, later calls to layout
     * return early, calls to sync do nothing, and calling detach again does nothing.
     */
    public void detach(StockKeeperNpcConfigScreen screen) {
        if (header != null) {
            screen.detachPoseWidget(header);
            header = null;
        }
        for (int i = 0; i < AXIS_COUNT; i++) {
            if (axisInputs[i] != null) {
                screen.detachPoseWidget(axisInputs[i]);
                screen.untrackPoseScrollInput(axisInputs[i]);
                axisInputs[i] = null;
            }
        }
        if (yawInput != null) {
            screen.detachPoseWidget(yawInput);
            screen.untrackPoseScrollInput(yawInput);
            yawInput = null;
        }
    }

    /**
     * The header is always placed at headerContentY. The inputs are moved only when expanded, so
     * collapsed inputs keep their old coordinates. The axis row sits at headerContentY + 22 and
     * the yaw row at + 44. Cell i starts at x + i * (cellWidth + 4).
     */
    public void layout(int headerContentY, int x, int rowWidth, StockKeeperNpcConfigScreen screen) {
        if (header == null) {
            return;
        }
        screen.positionPoseWidget(header, headerContentY, x);
        if (!expanded) {
            return;
        }

        int cellWidth = StockKeeperConfigUi.axisCellWidth(rowWidth, AXIS_COUNT, AXIS_GAP);
        int axisY = headerContentY + HEADER_HEIGHT + SECTION_GAP;
        for (int i = 0; i < AXIS_COUNT; i++) {
            int cellX = x + i * (cellWidth + AXIS_GAP);
            // Width is set again on every layout because rowWidth can differ from the value used
            // at build.
            axisInputs[i].setWidth(cellWidth);
            screen.positionPoseWidget(axisInputs[i], axisY, cellX);
            axisInputs[i].updateLabelPosition();
        }

        int yawY = axisY + AXIS_ROW_HEIGHT + SECTION_GAP;
        yawInput.setWidth(rowWidth);
        screen.positionPoseWidget(yawInput, yawY, x);
        yawInput.updateLabelPosition();
    }

    /**
     * This only hides. While expanded it leaves the inputs' current visible and active flags
     * unchanged.
     */
    public void reapplyVisibility() {
        if (!expanded) {
            setAxisVisible(false);
        }
    }

    private void setAxisVisible(boolean visible) {
        for (StockKeeperAxisScrollInput input : axisInputs) {
            if (input != null) {
                input.visible = visible;
                input.active = visible;
            }
        }
        if (yawInput != null) {
            yawInput.visible = visible;
            yawInput.active = visible;
        }
    }

    /**
     * Any key other than "x" or "y" falls into the default case and replaces z.
     */
    private static StockKeeperNpcOffset applyAxis(StockKeeperNpcOffset old, String axisKey, float amount) {
        return switch (axisKey) {
            case "x" -> new StockKeeperNpcOffset(amount, old.y(), old.z(), old.yRot());
            case "y" -> new StockKeeperNpcOffset(old.x(), amount, old.z(), old.yRot());
            default -> new StockKeeperNpcOffset(old.x(), old.y(), amount, old.yRot());
        };
    }

    /**
     * Position values are shown with two decimals (raw 125 becomes "1.25") through String.format,
     * which uses the default locale's decimal separator. Yaw passes the raw integer degrees.
     */
    private static MutableComponent axisLabel(String axisKey, int rawValue) {
        if ("yaw".equals(axisKey)) {
            return Component.translatable("gui.betterstockticker.stock_keeper_npc.position.axis.yaw", rawValue);
        }
        return Component.translatable("gui.betterstockticker.stock_keeper_npc.position.axis." + axisKey,
                String.format("%.2f", rawValue / 100.0f));
    }

    /**
     * Uses the same value formatting as axisLabel, but under the translation key without the
     * ".axis" segment.
     */
    private static MutableComponent tooltipLabel(String axisKey, int rawValue) {
        if ("yaw".equals(axisKey)) {
            return Component.translatable("gui.betterstockticker.stock_keeper_npc.position.yaw", rawValue);
        }
        return Component.translatable("gui.betterstockticker.stock_keeper_npc.position." + axisKey,
                String.format("%.2f", rawValue / 100.0f));
    }
}
