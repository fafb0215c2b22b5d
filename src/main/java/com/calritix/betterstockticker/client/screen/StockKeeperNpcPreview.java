/*
 * Keeps one client-only NPC entity that mirrors a config menu's fields and draws it in a
 * fixed-size box beside the panel. ensure creates the entity lazily once a client level exists and
 * fills it through sync. sync copies the menu's pose, part positions, offset, preset, flags, name
 * and skin onto it, creating it first if needed. render draws it following the mouse, and discard
 * drops it so the next ensure builds a fresh one. The entity holds its own copy of the state, so
 * sync must run after menu changes for the preview to show them.
 */
package com.calritix.betterstockticker.client.screen;

import com.calritix.betterstockticker.ModEntityTypes;
import com.calritix.betterstockticker.entity.StockKeeperNpcEntity;
import com.calritix.betterstockticker.menu.StockKeeperNpcConfigMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * A client-side NPC, never added to the world, that shows the menu's current state beside the
 * config panel.
 */
@OnlyIn(Dist.CLIENT)
public class StockKeeperNpcPreview {
    /**
     * WIDTH sets the box width handed to the renderer, HEIGHT is used only to centre the box
     * vertically in previewTop, and SCALE is the render scale.
     */
    private static final int WIDTH = 92;
    private static final int HEIGHT = 136;
    private static final int SCALE = 40;

    /**
     * Null until ensure runs with a loaded level, and again after discard; render draws nothing
     * while null.
     */
    private @Nullable StockKeeperNpcEntity entity;

    public void ensure(Minecraft minecraft, StockKeeperNpcConfigMenu menu) {
        if (this.entity == null && minecraft.level != null) {
            this.entity = new StockKeeperNpcEntity(ModEntityTypes.STOCK_KEEPER_NPC.get(), minecraft.level);
            // The offset would push the preview out of its box.
            this.entity.setSkipRenderOffset(true);
            this.sync(minecraft, menu);
        }
    }

    public void sync(Minecraft minecraft, StockKeeperNpcConfigMenu menu) {
        // With no entity yet, delegate to ensure, which calls back into sync after creating it;
        // without a level nothing happens and the entity stays null.
        if (this.entity == null) {
            this.ensure(minecraft, menu);
            return;
        }
        this.entity.setNpcPose(menu.pose);
        this.entity.setPartPos(StockKeeperNpcEntity.Part.HEAD, menu.headPos);
        this.entity.setPartPos(StockKeeperNpcEntity.Part.BODY, menu.bodyPos);
        this.entity.setPartPos(StockKeeperNpcEntity.Part.LEFT_ARM, menu.leftArmPos);
        this.entity.setPartPos(StockKeeperNpcEntity.Part.RIGHT_ARM, menu.rightArmPos);
        this.entity.setPartPos(StockKeeperNpcEntity.Part.LEFT_LEG, menu.leftLegPos);
        this.entity.setPartPos(StockKeeperNpcEntity.Part.RIGHT_LEG, menu.rightLegPos);
        this.entity.setPositionOffset(menu.offset);
        this.entity.setActivePreset(menu.activePreset);
        this.entity.setLookAtPlayer(menu.lookAtPlayer);
        this.entity.setIdleAnimation(menu.idleAnimation);
        // An empty display name clears the custom name instead of setting a blank one.
        this.entity.setCustomName(menu.displayName.isEmpty() ? null : Component.literal(menu.displayName));
        this.entity.setSkinOwner(menu.skinUsername);
    }

    public void render(GuiGraphics graphics, int x, int y, int height, int mouseX, int mouseY) {
        if (this.entity != null) {
            // The box spans x to x + WIDTH and y to y + height, and the entity turns toward the
            // mouse position relative to that box.
            InventoryScreen.renderEntityInInventoryFollowsMouse(graphics, x, y, x + WIDTH, y + height, SCALE, 0.0625F, mouseX, mouseY, this.entity);
        }
    }

    public void discard() {
        this.entity = null;
    }

    /**
     * Centres a HEIGHT-tall box in the image; an image shorter than HEIGHT puts the box at topPos
     * instead of above it. Example: topPos 20, imageHeight 200 gives 20 + 32 = 52.
     */
    public static int previewTop(int topPos, int imageHeight) {
        return topPos + Math.max(0, (imageHeight - HEIGHT) / 2);
    }
}
