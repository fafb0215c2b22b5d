// Stand-in.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.neoforged.bus.api.*;

public class RenderLevelStageEvent extends Event {
	private final Stage stage;
	private final PoseStack poseStack;
	private final Camera camera;
	public RenderLevelStageEvent(Stage stage, PoseStack poseStack, Camera camera) { this.stage = stage; this.poseStack = poseStack; this.camera = camera; }
	public Stage getStage() { return stage; }
	public PoseStack getPoseStack() { return poseStack; }
	public Camera getCamera() { return camera; }

	public static final class Stage {
		public static final Stage AFTER_TRANSLUCENT_BLOCKS = new Stage();
	}
}
