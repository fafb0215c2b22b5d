package com.calritix.betterstockticker.client.section;

import com.calritix.betterstockticker.client.screen.StockKeeperNpcConfigScreen;
import com.calritix.betterstockticker.client.widget.StockKeeperPosePartHeader;
import com.calritix.betterstockticker.client.widget.StockKeeperTextButton;
import com.calritix.betterstockticker.entity.StockKeeperNpcPose;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.createmod.catnip.gui.widget.AbstractSimiWidget;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Collapsible preset-pose section with a two-column preset grid.
 */
public final class StockKeeperPosePresetSection {
    /** Pixel height for the collapsed tray header. */
    static final int HEADER_HEIGHT = 18;
    /** Vertical gap between title and preset grid. */
    static final int SECTION_GAP = 4;
    /** Horizontal and vertical gap between preset buttons. */
    private static final int BUTTON_GAP = 4;
    private static final int COLUMNS = 2;
    private static final int BUTTON_HEIGHT = 18;

    private boolean expanded;
    private StockKeeperPosePartHeader header;
    private final List<StockKeeperTextButton> buttons = new ArrayList<>();

    public StockKeeperPosePresetSection(boolean startExpanded) {
        this.expanded = startExpanded;
    }

    /** Computes total vertical height the tray needs for collapsed or expanded layouts. */
    public int contentHeight() {
        if (!expanded) {
            return HEADER_HEIGHT + SECTION_GAP;
        }
        // Rows round up, so 5 presets in 2 columns need 3 rows. Each row adds BUTTON_HEIGHT +
        // BUTTON_GAP, including the last.
        int rows = (StockKeeperNpcPose.Preset.values().length + COLUMNS - 1) / COLUMNS;
        return HEADER_HEIGHT + SECTION_GAP + rows * (BUTTON_HEIGHT + BUTTON_GAP) + SECTION_GAP;
    }

    /** Height of the section when collapsed. */
    public static int collapsedContentHeight() {
        return HEADER_HEIGHT + SECTION_GAP;
    }

    /** Creates the header and preset buttons, wiring each button to the selection callback. */
    public void build(int x, int rowWidth, Font font, Consumer<StockKeeperNpcPose.Preset> onPresetSelected,
                      Runnable onLayoutChanged, StockKeeperNpcConfigScreen screen) {
        // Clears any earlier build first so rebuilding does not leave duplicate buttons on the
        // screen.
        detach(screen);
        header = new StockKeeperPosePartHeader(
                x,
                0,
                rowWidth,
                HEADER_HEIGHT,
                font,
                Component.translatable("gui.betterstockticker.stock_keeper_npc.preset.section")
        ).onToggle(() -> {
            expanded = !expanded;
            header.setExpanded(expanded);
            setButtonsVisible(expanded);
            onLayoutChanged.run();
        });
        header.setExpanded(expanded);
        screen.attachPoseWidget(header);

        // The two columns share the width minus one gap, e.g. rowWidth 150 gives 73-pixel buttons.
        // Integer division drops any odd leftover pixel.
        int buttonWidth = (rowWidth - BUTTON_GAP) / COLUMNS;
        for (StockKeeperNpcPose.Preset preset : StockKeeperNpcPose.Preset.values()) {
            // Buttons start at the origin, and layout gives them their real position.
            StockKeeperTextButton button = new StockKeeperTextButton(
                    0,
                    0,
                    buttonWidth,
                    BUTTON_HEIGHT,
                    font,
                    Component.translatable("gui.betterstockticker.stock_keeper_npc.preset." + preset.name().toLowerCase())
            ).onPress(() -> onPresetSelected.accept(preset));
            buttons.add(button);
            screen.attachPoseWidget(button);
        }
        setButtonsVisible(expanded);
    }

    /** Repositions tray header and grid buttons relative to the current content origin. */
    public void layout(int contentY, int x, int rowWidth, StockKeeperNpcConfigScreen screen) {
        if (header == null) {
            return;
        }
        screen.positionPoseWidget(header, contentY, x);
        if (!expanded) {
            return;
        }
        int buttonWidth = (rowWidth - BUTTON_GAP) / COLUMNS;
        int buttonY = contentY + HEADER_HEIGHT + SECTION_GAP;
        // Fills row by row, so index 3 lands in column 1 of row 1.
        for (int i = 0; i < buttons.size(); i++) {
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int y = buttonY + row * (BUTTON_HEIGHT + BUTTON_GAP);
            screen.positionPoseWidget(buttons.get(i), y, x + col * (buttonWidth + BUTTON_GAP));
        }
    }

    /** Hides the tray buttons again while the section is collapsed. */
    public void reapplyVisibility() {
        if (!expanded) {
            setButtonsVisible(false);
        }
    }

    /** Detaches the header and all preset buttons from the screen. */
    public void detach(StockKeeperNpcConfigScreen screen) {
        if (header != null) {
            screen.detachPoseWidget(header);
            header = null;
        }
        // The list is cleared after detaching so a later build starts empty and a second detach
        // does nothing.
        for (AbstractSimiWidget button : buttons) {
            screen.detachPoseWidget(button);
        }
        buttons.clear();
    }

    /**
     * Only the buttons are toggled, and the header always stays visible.
     */
    private void setButtonsVisible(boolean visible) {
        for (StockKeeperTextButton button : buttons) {
            button.visible = visible;
            button.active = visible;
        }
    }
}
