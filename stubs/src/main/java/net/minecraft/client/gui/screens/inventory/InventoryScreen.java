// Stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.world.entity.*;

public class InventoryScreen {
	/**
	 * Ignores mouse and yOffset; Minecraft turns the entity toward the mouse.
	 */
	public static void renderEntityInInventoryFollowsMouse(GuiGraphics graphics, int x1, int y1, int x2, int y2, int scale, float yOffset, float mouseX, float mouseY, LivingEntity entity) {
		graphics.pose().pushPose();
		graphics.pose().translate((x1 + x2) / 2.0F, y2, 50.0F);
		graphics.pose().scale(scale, scale, -scale);
		Minecraft.getInstance().getEntityRenderDispatcher().render(entity, 0, 0, 0, 0, 1.0F, graphics.pose(), graphics.bufferSource(), 15728880);
		graphics.pose().popPose();
	}
}
