/*
 * Icons cut from Create's 256x256 GUI icon atlas, each a 16x16 cell found by its pixel origin.
 */
package com.calritix.betterstockticker.client.gui;

import net.createmod.catnip.gui.element.ScreenElement;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public enum ModGuiIcons implements ScreenElement {
    /**
     * Atlas origin u=0, v=16: first column, second row of 16-pixel cells.
     */
    I_CONFIRM(0, 16);

    private static final ResourceLocation ATLAS =
            ResourceLocation.fromNamespaceAndPath("create", "textures/gui/icons.png");
    private static final int ATLAS_SIZE = 256;
    private static final int ICON_SIZE = 16;

    private final int iconX;
    private final int iconY;

    ModGuiIcons(int iconX, int iconY) {
        this.iconX = iconX;
        this.iconY = iconY;
    }

    @Override
    public void render(GuiGraphics graphics, int x, int y) {
        // Passing the atlas size lets pixel UVs be scaled to the 256x256 texture.
        graphics.blit(ATLAS, x, y, iconX, iconY, ICON_SIZE, ICON_SIZE, ATLAS_SIZE, ATLAS_SIZE);
    }
}
