/*
 * Builds the seated-mob config panel from the menu's four flags. init sizes the window from the
 * row count before calling super.init, because the panel's height depends on the body slices.
 * Every toggle change writes its flag to the menu and sends all four flags to the server, so the
 * confirm button only closes the container.
 */
package com.calritix.betterstockticker.client.screen;

import com.calritix.betterstockticker.client.gui.StockKeeperConfigUi;
import com.calritix.betterstockticker.client.widget.StockKeeperToggleWidget;
import com.calritix.betterstockticker.menu.StockKeeperMobConfigMenu;
import com.calritix.betterstockticker.network.StockKeeperMobConfigPacket;
import com.simibubi.create.foundation.gui.menu.AbstractSimiContainerScreen;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Config screen for a mob seated as a Stock Keeper: four toggles, each sent to the server at once.
 * Shares the panel metrics of the NPC screen through StockKeeperConfigUi.
 */
public class StockKeeperMobConfigScreen extends AbstractSimiContainerScreen<StockKeeperMobConfigMenu> {
    /**
     * Content begins 22 pixels below the panel's top edge.
     */
    private static final int CONTENT_START_Y = 22;
    private static final int ROW_HEIGHT = 22;
    /**
     * Must match the number of addToggle calls. Four rows of 22 pixels give 88 pixels of content
     * for bodySlicesForContent.
     */
    private static final int ROWS = 4;

    private int bodySlices;

    public StockKeeperMobConfigScreen(StockKeeperMobConfigMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void init() {
        // The slices must be known before setWindowSize, because the panel height is derived from
        // them.
        this.bodySlices = StockKeeperConfigUi.bodySlicesForContent(ROWS * ROW_HEIGHT);
        this.setWindowSize(StockKeeperConfigUi.categoryPanelWidth(), StockKeeperConfigUi.categoryPanelHeight(this.bodySlices));
        // super.init centres the window using imageWidth and imageHeight, so setWindowSize has to
        // come before it.
        super.init();
        // This clears whatever super.init added, so the panel holds only the widgets added below.
        this.clearWidgets();

        int x = this.leftPos + StockKeeperConfigUi.CONTENT_MARGIN_X;
        // Each row is 36 pixels narrower than the panel, for example 203 - 36 = 167 if the panel
        // is 203 wide.
        int rowWidth = this.imageWidth - 28 - 8;
        int y = this.topPos + CONTENT_START_Y;
        // Each toggle starts from the value that the server wrote into the menu when it opened.
        this.addToggle(x, y, rowWidth, "gui.betterstockticker.stock_keeper_mob.no_ai", this.menu.noAi, selected -> this.menu.noAi = selected);
        this.addToggle(x, y + ROW_HEIGHT, rowWidth, "gui.betterstockticker.stock_keeper_mob.silent", this.menu.silent, selected -> this.menu.silent = selected);
        this.addToggle(x, y + 2 * ROW_HEIGHT, rowWidth, "gui.betterstockticker.stock_keeper_mob.invulnerable", this.menu.invulnerable, selected -> this.menu.invulnerable = selected);
        this.addToggle(x, y + 3 * ROW_HEIGHT, rowWidth, "gui.betterstockticker.stock_keeper_mob.look_at_player", this.menu.lookAtPlayer, selected -> this.menu.lookAtPlayer = selected);

        // Closing needs no packet of its own, because each toggle has already sent its change.
        this.addRenderableWidget(StockKeeperConfigUi.createConfirmButton(
                this.leftPos,
                this.topPos,
                this.imageWidth,
                this.imageHeight,
                () -> this.minecraft.player.closeContainer()
        ));
    }

    /** Each toggle writes its flag to the menu, then sends all four. */
    private void addToggle(int x, int y, int width, String key, boolean selected, Consumer<Boolean> setter) {
        this.addRenderableWidget(new StockKeeperToggleWidget(x, y, width, this.font, Component.translatable(key), selected).onChange(value -> {
            // The flag is stored first, so the packet below carries the new value along with the
            // three unchanged ones.
            setter.accept(value);
            PacketDistributor.sendToServer(new StockKeeperMobConfigPacket(this.menu.entityId, this.menu.noAi, this.menu.silent, this.menu.invulnerable, this.menu.lookAtPlayer));
        }));
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The background is drawn before the title, so the text sits on top of the panel.
        StockKeeperConfigUi.renderCategoryBackground(graphics, this.leftPos, this.topPos, this.bodySlices);
        StockKeeperConfigUi.drawTitle(graphics, this.font, this.title.getString(), this.leftPos, this.topPos, this.imageWidth);
    }
}
