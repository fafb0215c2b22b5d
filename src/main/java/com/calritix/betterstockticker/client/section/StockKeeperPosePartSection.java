/*
 * Provides one collapsible row per body part. When expanded, it shows a row of three rotation
 * inputs in whole degrees from -180 to 180 and, below it, a row of three position inputs from -100
 * to 100. Both triples travel as Rotations objects through separate supplier and consumer pairs.
 * Each input callback reads the current triple, replaces one component by index and hands the new
 * triple on. The lifecycle is build, then layout, with detach before any rebuild, and the header
 * shows a rounded degree summary set by syncFromPose.
 */
package com.calritix.betterstockticker.client.section;

import com.calritix.betterstockticker.client.gui.StockKeeperConfigUi;
import com.calritix.betterstockticker.client.screen.StockKeeperNpcConfigScreen;
import com.calritix.betterstockticker.client.widget.StockKeeperAxisScrollInput;
import com.calritix.betterstockticker.client.widget.StockKeeperPosePartHeader;
import com.calritix.betterstockticker.entity.StockKeeperNpcEntity;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.core.Rotations;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * One body-part row that expands into X/Y/Z rotation and position inputs.
 */
public final class StockKeeperPosePartSection {
    /** Pixel height for the collapsed part header. */
    public static final int HEADER_HEIGHT = 18;
    /** Pixel height for one axis row. */
    static final int AXIS_ROW_HEIGHT = 18;
    /** Vertical gap between header and axis row. */
    public static final int SECTION_GAP = 4;
    /** Horizontal gap between X/Y/Z cells. */
    private static final int AXIS_GAP = 4;
    /** Vertical gap between rotation row and position row. */
    private static final int ROW_GAP = 2;
    /** Number of axes rendered per section. */
    private static final int AXIS_COUNT = 3;

    /**
     * Kept only so owners can read it back through part(). This class does not otherwise use it.
     */
    private final StockKeeperNpcEntity.Part part;
    /**
     * Selects the translation key for partName.
     */
    private final String key;
    private final Component partName;

    private boolean expanded;
    private StockKeeperPosePartHeader header;
    private final StockKeeperAxisScrollInput[] rotInputs = new StockKeeperAxisScrollInput[AXIS_COUNT];
    private final StockKeeperAxisScrollInput[] posInputs = new StockKeeperAxisScrollInput[AXIS_COUNT];

    public StockKeeperPosePartSection(StockKeeperNpcEntity.Part part, String key, boolean startExpanded) {
        this.part = part;
        this.key = key;
        this.expanded = startExpanded;
        this.partName = Component.translatable("gui.betterstockticker.stock_keeper_npc.pose.part." + key);
    }

    public StockKeeperNpcEntity.Part part() {
        return part;
    }

    /**
     * Package-private so other classes in the package can read the state and expand or collapse
     * sections directly.
     */
    boolean expanded() {
        return expanded;
    }

    /**
     * Updates the header arrow and input visibility but does not run onLayoutChanged, so a caller
     * using this directly must run layout itself.
     */
    void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (header != null) {
            header.setExpanded(expanded);
        }
        setAllVisible(expanded);
    }

    /**
     * Expanded height is 18 + 4 + (18 + 2) + 18 + 4 = 64 pixels and collapsed height is 22. The
     * 2-pixel ROW_GAP matches the spacing layout uses between the rotation and position rows.
     */
    public int contentHeight() {
        if (!expanded) {
            return HEADER_HEIGHT + SECTION_GAP;
        }
        return HEADER_HEIGHT + SECTION_GAP
                + (AXIS_ROW_HEIGHT + ROW_GAP)
                + AXIS_ROW_HEIGHT
                + SECTION_GAP;
    }

    public void build(int x, int rowWidth, Font font, Supplier<Rotations> poseSupplier,
                      Consumer<Rotations> poseConsumer, Supplier<Rotations> posSupplier,
                      Consumer<Rotations> posConsumer, Runnable onLayoutChanged,
                      StockKeeperNpcConfigScreen screen) {
        // Removes widgets from any earlier build before creating new ones, so repeated builds do
        // not pile up widgets on the screen.
        detach(screen);

        header = new StockKeeperPosePartHeader(
                x,
                0,
                rowWidth,
                HEADER_HEIGHT,
                font,
                partName
        ).onToggle(() -> {
            // Reuses setExpanded so header and input state stay in step, then asks the caller to
            // lay out again because the height changed.
            setExpanded(!expanded);
            onLayoutChanged.run();
        });
        header.setExpanded(expanded);
        screen.attachPoseWidget(header);

        int cellWidth = StockKeeperConfigUi.axisCellWidth(rowWidth, AXIS_COUNT, AXIS_GAP);
        // The index order matches the Rotations getX, getY and getZ order that the callback switch
        // and syncFromPose rely on.
        String[] axisKeys = { "x", "y", "z" };
        for (int i = 0; i < AXIS_COUNT; i++) {
            String axisKey = axisKeys[i];
            // Copies the loop variable, because the lambda below can only capture an effectively
            // final local and i is not one.
            int axisIndex = i;
            StockKeeperAxisScrollInput input = new StockKeeperAxisScrollInput(
                    x,
                    0,
                    cellWidth,
                    font,
                    axisLabel(axisKey, 0)
            );
            input.withRange(-180, 181);
            input.setState(0);
            input.titled(axisLabel(axisKey, 0));
            input.format(value -> axisLabel(axisKey, value));
            // Integer degrees from the input are widened to float in the new Rotations.
            input.calling(value -> {
                Rotations old = poseSupplier.get();
                // Replaces only the component at axisIndex. For example, index 1 with value 45 and
                // old (10, 0, 5) gives (10, 45, 5).
                Rotations updated = switch (axisIndex) {
                    case 0 -> new Rotations(value, old.getY(), old.getZ());
                    case 1 -> new Rotations(old.getX(), value, old.getZ());
                    default -> new Rotations(old.getX(), old.getY(), value);
                };
                poseConsumer.accept(updated);
                input.titled(axisLabel(axisKey, value));
            });
            rotInputs[i] = input;
            screen.attachPoseWidget(input);
            screen.trackPoseScrollInput(input);
        }

        // These keys share the pose.axis translation prefix with the rotation keys, so px, py and
        // pz need their own entries under it.
        String[] posKeys = { "px", "py", "pz" };
        for (int i = 0; i < AXIS_COUNT; i++) {
            String posKey = posKeys[i];
            int axisIndex = i;
            StockKeeperAxisScrollInput input = new StockKeeperAxisScrollInput(
                    x,
                    0,
                    cellWidth,
                    font,
                    posLabel(posKey, 0)
            );
            // Position values are passed to the consumer as raw integers, with no scaling.
            input.withRange(-100, 101);
            input.setState(0);
            input.titled(posLabel(posKey, 0));
            input.format(value -> posLabel(posKey, value));
            input.calling(value -> {
                Rotations old = posSupplier.get();
                Rotations updated = switch (axisIndex) {
                    case 0 -> new Rotations(value, old.getY(), old.getZ());
                    case 1 -> new Rotations(old.getX(), value, old.getZ());
                    default -> new Rotations(old.getX(), old.getY(), value);
                };
                posConsumer.accept(updated);
                input.titled(posLabel(posKey, value));
            });
            posInputs[i] = input;
            screen.attachPoseWidget(input);
            screen.trackPoseScrollInput(input);
        }

        // Overwrites the placeholder states with real values and sets the header summary before
        // visibility is applied.
        syncFromPose(poseSupplier.get());
        syncFromPos(posSupplier.get());
        setAllVisible(expanded);
    }

    /**
     * Rounds each float to the nearest degree, for example 44.6 becomes 45. Before build or after
     * detach, only the null checks keep this from failing.
     */
    public void syncFromPose(Rotations rotations) {
        if (header != null) {
            header.setSummary(formatSummary(rotations));
        }
        float[] values = { rotations.getX(), rotations.getY(), rotations.getZ() };
        String[] axisKeys = { "x", "y", "z" };
        for (int i = 0; i < AXIS_COUNT; i++) {
            if (rotInputs[i] != null) {
                int state = Math.round(values[i]);
                rotInputs[i].setState(state);
                rotInputs[i].titled(axisLabel(axisKeys[i], state));
            }
        }
    }

    /**
     * Unlike syncFromPose, this leaves the header summary unchanged.
     */
    public void syncFromPos(Rotations pos) {
        float[] values = { pos.getX(), pos.getY(), pos.getZ() };
        String[] posKeys = { "px", "py", "pz" };
        for (int i = 0; i < AXIS_COUNT; i++) {
            if (posInputs[i] != null) {
                int state = Math.round(values[i]);
                posInputs[i].setState(state);
                posInputs[i].titled(posLabel(posKeys[i], state));
            }
        }
    }

    /**
     * Nulls every field after detaching and untracking it, so a later layout returns early and
     * repeated calls do nothing.
     */
    public void detach(StockKeeperNpcConfigScreen screen) {
        if (header != null) {
            screen.detachPoseWidget(header);
            header = null;
        }
        for (int i = 0; i < AXIS_COUNT; i++) {
            if (rotInputs[i] != null) {
                screen.detachPoseWidget(rotInputs[i]);
                screen.untrackPoseScrollInput(rotInputs[i]);
                rotInputs[i] = null;
            }
            if (posInputs[i] != null) {
                screen.detachPoseWidget(posInputs[i]);
                screen.untrackPoseScrollInput(posInputs[i]);
                posInputs[i] = null;
            }
        }
    }

    /**
     * The header is placed at headerContentY. The rotation row goes at + 22 and the position row
     * at + 42, and both rows are placed only when expanded. Cell i starts at x + i * (cellWidth +
     * 4).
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
        int rotY = headerContentY + HEADER_HEIGHT + SECTION_GAP;
        for (int i = 0; i < AXIS_COUNT; i++) {
            int cellX = x + i * (cellWidth + AXIS_GAP);
            rotInputs[i].setWidth(cellWidth);
            screen.positionPoseWidget(rotInputs[i], rotY, cellX);
            rotInputs[i].updateLabelPosition();
        }

        int posY = rotY + AXIS_ROW_HEIGHT + ROW_GAP;
        for (int i = 0; i < AXIS_COUNT; i++) {
            int cellX = x + i * (cellWidth + AXIS_GAP);
            posInputs[i].setWidth(cellWidth);
            screen.positionPoseWidget(posInputs[i], posY, cellX);
            posInputs[i].updateLabelPosition();
        }
    }

    public void reapplyVisibility() {
        if (!expanded) {
            setAllVisible(false);
        }
    }

    /**
     * Only the six inputs are toggled. The header stays visible so it can still be clicked to
     * expand.
     */
    private void setAllVisible(boolean visible) {
        for (StockKeeperAxisScrollInput input : rotInputs) {
            if (input != null) {
                input.visible = visible;
                input.active = visible;
            }
        }
        for (StockKeeperAxisScrollInput input : posInputs) {
            if (input != null) {
                input.visible = visible;
                input.active = visible;
            }
        }
    }

    private static MutableComponent axisLabel(String axisKey, int angle) {
        return Component.translatable("gui.betterstockticker.stock_keeper_npc.pose.axis." + axisKey, angle);
    }

    /**
     * Uses the same key prefix as axisLabel. Only the px, py and pz keys separate position labels
     * from rotation labels.
     */
    private static MutableComponent posLabel(String axisKey, int value) {
        return Component.translatable("gui.betterstockticker.stock_keeper_npc.pose.axis." + axisKey, value);
    }

    /**
     * Rounds each angle with Math.round. For example, (10.4, -0.5, 90) becomes "(10°, 0°, 90°)",
     * because Math.round(-0.5f) is 0.
     */
    private static Component formatSummary(Rotations rotations) {
        return Component.literal(String.format(
                "(%d°, %d°, %d°)",
                Math.round(rotations.getX()),
                Math.round(rotations.getY()),
                Math.round(rotations.getZ())
        ));
    }
}
