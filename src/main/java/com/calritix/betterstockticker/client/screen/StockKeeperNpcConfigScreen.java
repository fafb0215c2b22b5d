/*
 * Runs the client screen for editing a stock keeper NPC: two text fields, three toggles, and
 * preset, position and per-part pose sections, all inside one vertically scrolling panel, with a
 * live preview drawn to its left. Every edit is written into the menu's fields first; sendUpdate
 * then refreshes the preview and sends the whole state to the server in one packet. Scrolled
 * widgets are registered as ScrollEntry objects holding a content-relative y, and
 * updateScrolledPositions turns those into screen y values on each layout and frame, hiding
 * whatever falls outside the viewport. The collapsible sections call back into this screen to
 * attach, detach and position their widgets, and they call relayoutCollapsibleSections when their
 * height changes.
 */
package com.calritix.betterstockticker.client.screen;

import com.calritix.betterstockticker.client.gui.StockKeeperConfigUi;
import com.calritix.betterstockticker.client.section.StockKeeperNpcPositionSection;
import com.calritix.betterstockticker.client.section.StockKeeperPosePartSection;
import com.calritix.betterstockticker.client.section.StockKeeperPosePresetSection;
import com.calritix.betterstockticker.client.widget.StockKeeperConfigScrollPanel;
import com.calritix.betterstockticker.client.widget.StockKeeperConfirmButton;
import com.calritix.betterstockticker.client.widget.StockKeeperToggleWidget;
import com.calritix.betterstockticker.entity.StockKeeperNpcEntity;
import com.calritix.betterstockticker.entity.StockKeeperNpcPose;
import com.calritix.betterstockticker.menu.StockKeeperNpcConfigMenu;
import com.calritix.betterstockticker.network.StockKeeperNpcConfigPacket;
import com.mojang.blaze3d.platform.InputConstants;
import com.simibubi.create.foundation.gui.menu.AbstractSimiContainerScreen;
import com.simibubi.create.foundation.gui.widget.Label;
import com.simibubi.create.foundation.gui.widget.ScrollInput;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.createmod.catnip.gui.widget.AbstractSimiWidget;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.core.Rotations;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class StockKeeperNpcConfigScreen extends AbstractSimiContainerScreen<StockKeeperNpcConfigMenu> {
	private static final int CONTENT_START_Y = 22;
	private static final int FIELD_LABEL_OFFSET = 12;
	private static final int FIRST_FIELD_CONTENT_Y = 14;
	/**
	 * Vertical space for one labelled text field: 12 for the label plus 22 for the field, so 34.
	 */
	private static final int FIELD_BLOCK_HEIGHT = FIELD_LABEL_OFFSET + 22;
	/**
	 * Lower bound for the panel body, applied even when the window is shorter than that.
	 */
	private static final int MIN_BODY_SLICES = 8;
	private static final int CONTENT_BOTTOM_PADDING = 8;

	private final StockKeeperNpcPreview preview = new StockKeeperNpcPreview();
	private final StockKeeperConfigScrollPanel scrollPanel = new StockKeeperConfigScrollPanel();
	private final List<ScrollInput> poseScrollInputs = new ArrayList<>();
	private final List<ScrollEntry> scrollEntries = new ArrayList<>();
	private final List<ScrollEntry> poseScrollEntries = new ArrayList<>();
	private final List<StockKeeperPosePartSection> poseSections = new ArrayList<>();
	private final List<AbstractSimiWidget> poseWidgets = new ArrayList<>();
	private final List<Label> poseLabels = new ArrayList<>();

	private int bodySlices;
	private int totalContentHeight;
	private int displayNameFieldContentY;
	private int skinUsernameFieldContentY;
	private int positionSectionStartY;
	private int poseSectionsStartY;

	private EditBox displayNameField;
	private EditBox skinUsernameField;
	private @Nullable StockKeeperNpcPositionSection positionSection;
	private @Nullable StockKeeperPosePresetSection presetSection;
	private boolean scrollHandleActive;

	public StockKeeperNpcConfigScreen(StockKeeperNpcConfigMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
	}

	@Override
	protected void init() {
		// Keeps a 12 px margin between the panel and the window height.
		int screenHeight = this.minecraft.getWindow().getGuiScaledHeight() - 12;
		// Upper bound: enough body slices for the estimated content plus 2 more. On a first init
		// the sections are still null, so the estimate uses collapsed heights; on a re-init it
		// still sees the old sections, because they are only cleared further down.
		int maxPanelHeight = StockKeeperConfigUi.categoryPanelHeight(
			StockKeeperConfigUi.bodySlicesForContent(estimateContentHeight()) + 2
		);
		int minPanelHeight = StockKeeperConfigUi.categoryPanelHeight(MIN_BODY_SLICES);
		int desiredHeight = Mth.clamp(screenHeight, minPanelHeight, maxPanelHeight);
		// Integer division rounds down to whole body slices, for example 100 px left after header
		// and footer with 24 px slices gives 4 slices and drops 4 px; the panel height is then
		// recomputed from the slice count so it fits the tiled background exactly.
		this.bodySlices = (desiredHeight - StockKeeperConfigUi.CATEGORY_HEADER_HEIGHT - StockKeeperConfigUi.CATEGORY_FOOTER_HEIGHT) / StockKeeperConfigUi.CATEGORY_BODY_HEIGHT;
		int panelHeight = StockKeeperConfigUi.categoryPanelHeight(this.bodySlices);
		this.setWindowSize(StockKeeperConfigUi.categoryPanelWidth(), panelHeight);

		// Must follow setWindowSize so the base screen works with the new image size.
		super.init();
		this.leftPos = (this.width - this.imageWidth) / 2;
		this.topPos = (this.height - this.imageHeight) / 2;

		// init also runs again when the window is resized, so every widget and scroll entry is
		// dropped here first; otherwise each re-init would stack duplicates.
		this.clearWidgets();
		this.scrollEntries.clear();
		this.poseScrollInputs.clear();
		this.clearPoseSections();

		this.preview.ensure(this.minecraft, this.menu);

		int x = this.leftPos + StockKeeperConfigUi.CONTENT_MARGIN_X;
		int rowWidth = this.imageWidth - 28 - 8;
		// contentY is measured from the top of the scrolling content, not the screen. The display
		// name field lands at 14, the skin field at 48, the toggles at 66, 88 and 110, and the
		// sections start at 136.
		int contentY = 0;

		this.displayNameFieldContentY = contentY + FIRST_FIELD_CONTENT_Y;
		this.displayNameField = newEditBox(this.displayNameFieldContentY);
		this.displayNameField.setValue(this.menu.displayName);
		// Each keystroke writes into the menu and sends a full update.
		this.displayNameField.setResponder(value -> {
			this.menu.displayName = value;
			sendUpdate(StockKeeperNpcEntity.KEEP_POSE);
		});
		this.addScrolled(this.displayNameField, this.displayNameFieldContentY);
		contentY += FIELD_BLOCK_HEIGHT;

		this.skinUsernameFieldContentY = contentY + FIRST_FIELD_CONTENT_Y;
		this.skinUsernameField = newEditBox(this.skinUsernameFieldContentY);
		// Overrides the limit of 64 set in newEditBox.
		this.skinUsernameField.setMaxLength(16);
		this.skinUsernameField.setValue(this.menu.skinUsername);
		this.skinUsernameField.setResponder(value -> {
			this.menu.skinUsername = value;
			sendUpdate(StockKeeperNpcEntity.KEEP_POSE);
		});
		this.addScrolled(this.skinUsernameField, this.skinUsernameFieldContentY);
		contentY += 32;

		this.addScrolledToggle(
			x,
			rowWidth,
			contentY,
			"gui.betterstockticker.stock_keeper_mob.look_at_player",
			this.menu.lookAtPlayer,
			selected -> {
				this.menu.lookAtPlayer = selected;
				sendUpdate(StockKeeperNpcEntity.KEEP_POSE);
			}
		);
		contentY += 22;

		this.addScrolledToggle(
			x,
			rowWidth,
			contentY,
			"gui.betterstockticker.stock_keeper_mob.invulnerable",
			this.menu.invulnerable,
			selected -> {
				this.menu.invulnerable = selected;
				sendUpdate(StockKeeperNpcEntity.KEEP_POSE);
			}
		);
		contentY += 22;

		this.addScrolledToggle(
			x,
			rowWidth,
			contentY,
			"gui.betterstockticker.stock_keeper_mob.idle_animation",
			this.menu.idleAnimation,
			selected -> {
				this.menu.idleAnimation = selected;
				sendUpdate(StockKeeperNpcEntity.KEEP_POSE);
			}
		);
		contentY += 26;

		// Sections are laid out from this content y downward; relayoutCollapsibleSections reads it
		// again each time a section is expanded or collapsed.
		this.positionSectionStartY = contentY;
		this.initPresetSection(x, rowWidth);
		this.initPositionSection(x, rowWidth);
		this.initPoseSections(x, rowWidth);
		// Runs once all three kinds of sections exist, so their widgets get scroll entries before
		// the first frame.
		this.relayoutCollapsibleSections();

		// Loads the menu's current values into the freshly built widgets.
		if (this.positionSection != null) {
			this.positionSection.syncFromOffset(this.menu.offset);
		}
		for (StockKeeperPosePartSection section : this.poseSections) {
			section.syncFromPose(this.getPartPose(section.part()));
			section.syncFromPos(this.getPartPos(section.part()));
		}

		// The confirm button gets no scroll entry, so it stays fixed; render draws it outside the
		// scissor.
		this.addRenderableWidget(StockKeeperConfigUi.createConfirmButton(
			this.leftPos,
			this.topPos,
			this.imageWidth,
			this.imageHeight,
			() -> this.minecraft.player.closeContainer()
		));
	}

	/**
	 * Sums a fixed 158 for the fields and toggles, the current or collapsed heights of the preset
	 * and position sections, and each pose part section's height, falling back to 132 when there
	 * are none yet.
	 */
	private int estimateContentHeight() {
		int posHeight = this.positionSection != null
			? this.positionSection.contentHeight()
			: StockKeeperNpcPositionSection.collapsedContentHeight();
		int presetHeight = this.presetSection != null
			? this.presetSection.contentHeight()
			: StockKeeperPosePresetSection.collapsedContentHeight();
		int poseHeight = 0;
		if (this.poseSections.isEmpty()) {
			poseHeight = 132;
		} else {
			for (StockKeeperPosePartSection section : this.poseSections) {
				poseHeight += section.contentHeight();
			}
		}
		return 158
			+ posHeight
			+ presetHeight
			+ poseHeight
			+ CONTENT_BOTTOM_PADDING;
	}

	/**
	 * Detaches any previous section before building a new one. The setter writes the offset into
	 * the menu, resyncs the section's widgets and sends an update that keeps the pose.
	 */
	private void initPositionSection(int x, int rowWidth) {
		if (this.positionSection != null) {
			this.positionSection.detach(this);
		}
		this.positionSection = new StockKeeperNpcPositionSection(false);
		this.positionSection.build(
			x,
			rowWidth,
			this.font,
			() -> this.menu.offset,
			offset -> {
				this.menu.offset = offset;
				this.positionSection.syncFromOffset(offset);
				this.sendUpdate(StockKeeperNpcEntity.KEEP_POSE);
			},
			this::relayoutCollapsibleSections,
			this
		);
	}

	/**
	 * Choosing a preset replaces the whole pose, zeroes every part position, resyncs all part
	 * sections and then sends the preset's ordinal, which sendUpdate records as the active preset.
	 */
	private void initPresetSection(int x, int rowWidth) {
		if (this.presetSection != null) {
			this.presetSection.detach(this);
		}
		this.presetSection = new StockKeeperPosePresetSection(false);
		this.presetSection.build(
			x,
			rowWidth,
			this.font,
			preset -> {
				this.menu.pose = preset.pose();
				this.initPartPositionsForPreset(preset);
				this.syncPoseSectionsFromMenu();
				this.sendUpdate(preset.ordinal());
			},
			this::relayoutCollapsibleSections,
			this
		);
	}

	/**
	 * Builds one section per body part. The loop variable is copied into the local part so each
	 * section's lambdas read and write their own part.
	 */
	private void initPoseSections(int x, int rowWidth) {
		this.clearPosePartSections();
		for (int i = 0; i < POSE_PART_COUNT; i++) {
			StockKeeperPosePartSection section = new StockKeeperPosePartSection(POSE_PARTS[i], POSE_PART_KEYS[i], false);
			StockKeeperNpcEntity.Part part = POSE_PARTS[i];
			section.build(
				x,
				rowWidth,
				this.font,
				() -> this.getPartPose(part),
				rotations -> {
					// Part edits send APPLY_CUSTOM_POSE; sendUpdate decides whether the active
					// preset is kept.
					this.setPartPose(part, rotations);
					section.syncFromPose(rotations);
					this.sendUpdate(StockKeeperNpcEntity.APPLY_CUSTOM_POSE);
				},
				() -> this.getPartPos(part),
				pos -> {
					this.setPartPos(part, pos);
					section.syncFromPos(pos);
					this.sendUpdate(StockKeeperNpcEntity.APPLY_CUSTOM_POSE);
				},
				this::relayoutCollapsibleSections,
				this
			);
			this.poseSections.add(section);
		}
	}

	/**
	 * Lays the sections out again below the fixed rows, in the order preset, position, then the
	 * pose parts.
	 */
	private void relayoutCollapsibleSections() {
		int x = this.leftPos + StockKeeperConfigUi.CONTENT_MARGIN_X;
		int rowWidth = this.imageWidth - 28 - 8;
		// Sections register fresh pose-managed entries through positionPoseWidget during layout,
		// so the old ones must be purged first or every relayout would add duplicates. Entries for
		// the text fields and toggles are kept.
		this.purgePoseScrollEntries();

		int contentY = this.positionSectionStartY;
		if (this.presetSection != null) {
			this.presetSection.layout(contentY, x, rowWidth, this);
			contentY += this.presetSection.contentHeight();
		}
		if (this.positionSection != null) {
			this.positionSection.layout(contentY, x, rowWidth, this);
			contentY += this.positionSection.contentHeight();
		}
		this.poseSectionsStartY = contentY;
		for (StockKeeperPosePartSection section : this.poseSections) {
			section.layout(contentY, x, rowWidth, this);
			contentY += section.contentHeight();
		}
		this.totalContentHeight = contentY + CONTENT_BOTTOM_PADDING;

		// Collapsing can shrink the content below the current scroll, so the scroll is clamped to
		// the new maximum before positions are applied.
		this.scrollPanel.clampToMax(this.scrollPanel.getMaxScroll(this.totalContentHeight, this.getViewportHeight()));
		this.updateScrolledPositions(0.0f);
		// Runs after the entries are applied, because apply overwrites visible and active on every
		// entry.
		if (this.positionSection != null) {
			this.positionSection.reapplyVisibility();
		}
		if (this.presetSection != null) {
			this.presetSection.reapplyVisibility();
		}
		for (StockKeeperPosePartSection section : this.poseSections) {
			section.reapplyVisibility();
		}
	}

	/**
	 * Removes only the entries that the sections created; the fixed rows keep theirs.
	 */
	private void purgePoseScrollEntries() {
		this.scrollEntries.removeIf(ScrollEntry::isPoseManaged);
		this.poseScrollEntries.clear();
	}

	private void syncPoseSectionsFromMenu() {
		for (StockKeeperPosePartSection section : this.poseSections) {
			section.syncFromPose(this.getPartPose(section.part()));
			section.syncFromPos(this.getPartPos(section.part()));
		}
	}

	/**
	 * Resets all six part positions to zero rotations, whichever preset is chosen.
	 */
	private void initPartPositionsForPreset(StockKeeperNpcPose.Preset preset) {
		this.menu.headPos = new Rotations(0.0f, 0.0f, 0.0f);
		this.menu.bodyPos = new Rotations(0.0f, 0.0f, 0.0f);
		this.menu.leftArmPos = new Rotations(0.0f, 0.0f, 0.0f);
		this.menu.rightArmPos = new Rotations(0.0f, 0.0f, 0.0f);
		this.menu.leftLegPos = new Rotations(0.0f, 0.0f, 0.0f);
		this.menu.rightLegPos = new Rotations(0.0f, 0.0f, 0.0f);
	}

	private void clearPosePartSections() {
		for (StockKeeperPosePartSection section : this.poseSections) {
			section.detach(this);
		}
		this.poseSections.clear();
	}

	/**
	 * Full teardown: detaches and nulls both single sections, detaches every part section and
	 * removes their scroll entries.
	 */
	private void clearPoseSections() {
		if (this.positionSection != null) {
			this.positionSection.detach(this);
			this.positionSection = null;
		}
		if (this.presetSection != null) {
			this.presetSection.detach(this);
			this.presetSection = null;
		}
		this.clearPosePartSections();
		this.purgePoseScrollEntries();
	}

	/**
	 * Called by the sections. Widgets are added as renderable widgets so they receive input, while
	 * labels are added for rendering only.
	 */
	public void attachPoseWidget(AbstractSimiWidget widget) {
		this.poseWidgets.add(widget);
		this.addRenderableWidget(widget);
	}

	void attachPoseLabel(Label label) {
		this.poseLabels.add(label);
		this.addRenderableOnly(label);
	}

	public void detachPoseWidget(AbstractSimiWidget widget) {
		this.poseWidgets.remove(widget);
		this.removeWidget(widget);
	}

	/**
	 * Labels were added with addRenderableOnly, so they are removed from renderables directly.
	 */
	void detachPoseLabel(Label label) {
		this.poseLabels.remove(label);
		this.renderables.remove(label);
	}

	/**
	 * Tracked inputs get the mouse wheel before the panel does; see mouseScrolled.
	 */
	public void trackPoseScrollInput(ScrollInput input) {
		this.poseScrollInputs.add(input);
	}

	public void untrackPoseScrollInput(ScrollInput input) {
		this.poseScrollInputs.remove(input);
	}

	/**
	 * The y is not set here; the entry is marked pose-managed so the next relayout purges it, and
	 * apply assigns the y.
	 */
	public void positionPoseWidget(AbstractSimiWidget widget, int contentY, int x) {
		widget.setX(x);
		ScrollEntry entry = ScrollEntry.forPoseSimi(widget, contentY);
		this.scrollEntries.add(entry);
		this.poseScrollEntries.add(entry);
	}

	void positionPoseLabel(Label label, int contentY, int x) {
		label.setX(x);
		ScrollEntry entry = ScrollEntry.forPoseSimi(label, contentY);
		this.scrollEntries.add(entry);
		this.poseScrollEntries.add(entry);
	}

	/**
	 * Visible height of the scrolled area, one body slice height per slice.
	 */
	private int getViewportHeight() {
		return this.bodySlices * StockKeeperConfigUi.CATEGORY_BODY_HEIGHT;
	}

	private int getContentAreaTop() {
		return this.topPos + CONTENT_START_Y;
	}

	private int getContentAreaBottom() {
		return this.topPos + StockKeeperConfigUi.CATEGORY_HEADER_HEIGHT + this.getViewportHeight();
	}

	/**
	 * Every text field starts at the shared field column, 10 px tall, with a 64 character limit.
	 */
	private EditBox newEditBox(int contentY) {
		int x = this.leftPos + StockKeeperConfigUi.CONTENT_MARGIN_X + StockKeeperConfigUi.ENTRY_FIELD_X_OFFSET;
		// The y of 0 is replaced by the scroll entry on every layout and frame.
		EditBox field = new EditBox(this.font, x, 0, StockKeeperConfigUi.ENTRY_FIELD_WIDTH, 10, Component.empty());
		field.setMaxLength(64);
		StockKeeperConfigUi.styleTextField(field);
		return field;
	}

	/**
	 * Keeps the widget's current x.
	 */
	private void addScrolled(AbstractWidget widget, int contentY) {
		this.addScrolled(widget, contentY, widget.getX());
	}

	private void addScrolled(AbstractWidget widget, int contentY, int x) {
		widget.setX(x);
		this.scrollEntries.add(ScrollEntry.forWidget(widget, contentY));
		this.addRenderableWidget(widget);
	}

	private void addScrolled(AbstractSimiWidget widget, int contentY, int x) {
		widget.setX(x);
		this.scrollEntries.add(ScrollEntry.forSimi(widget, contentY));
		this.addRenderableWidget(widget);
	}

	/**
	 * The y of 0 is replaced by the scroll entry.
	 */
	private void addScrolledToggle(int x, int width, int contentY, String key, boolean selected, Consumer<Boolean> onChange) {
		StockKeeperToggleWidget toggle = new StockKeeperToggleWidget(
			x,
			0,
			width,
			this.font,
			Component.translatable(key),
			selected
		).onChange(onChange);
		this.addScrolled(toggle, contentY, x);
	}

	/**
	 * scrolledY maps each content y to a screen y for the current scroll; partialTick lets the
	 * scroll move smoothly between ticks. apply then hides entries outside the content area.
	 */
	private void updateScrolledPositions(float partialTick) {
		int areaTop = this.getContentAreaTop();
		int areaBottom = this.getContentAreaBottom();
		for (ScrollEntry entry : this.scrollEntries) {
			entry.apply(
				this.scrollPanel.scrolledY(this.topPos, CONTENT_START_Y, entry.contentY, partialTick),
				areaTop,
				areaBottom
			);
		}
	}

	/**
	 * Parallel to POSE_PARTS: index i gives the key and the part for the same section, and the
	 * count comes from this array's length.
	 */
	private static final String[] POSE_PART_KEYS = {
		"head", "body", "left_arm", "right_arm", "left_leg", "right_leg"
	};

	private static final StockKeeperNpcEntity.Part[] POSE_PARTS = {
		StockKeeperNpcEntity.Part.HEAD,
		StockKeeperNpcEntity.Part.BODY,
		StockKeeperNpcEntity.Part.LEFT_ARM,
		StockKeeperNpcEntity.Part.RIGHT_ARM,
		StockKeeperNpcEntity.Part.LEFT_LEG,
		StockKeeperNpcEntity.Part.RIGHT_LEG
	};

	private static final int POSE_PART_COUNT = POSE_PART_KEYS.length;

	/**
	 * Rotations come from the menu's pose, while positions come from separate per-part fields; see
	 * getPartPos.
	 */
	private Rotations getPartPose(StockKeeperNpcEntity.Part part) {
		return switch (part) {
			case HEAD -> this.menu.pose.head();
			case BODY -> this.menu.pose.body();
			case LEFT_ARM -> this.menu.pose.leftArm();
			case RIGHT_ARM -> this.menu.pose.rightArm();
			case LEFT_LEG -> this.menu.pose.leftLeg();
			case RIGHT_LEG -> this.menu.pose.rightLeg();
		};
	}

	/**
	 * Builds a new pose where only the given part takes the new rotations and the other five are
	 * copied from the current pose.
	 */
	private void setPartPose(StockKeeperNpcEntity.Part part, Rotations rotations) {
		this.menu.pose = new StockKeeperNpcPose(
			part == StockKeeperNpcEntity.Part.HEAD ? rotations : this.menu.pose.head(),
			part == StockKeeperNpcEntity.Part.BODY ? rotations : this.menu.pose.body(),
			part == StockKeeperNpcEntity.Part.LEFT_ARM ? rotations : this.menu.pose.leftArm(),
			part == StockKeeperNpcEntity.Part.RIGHT_ARM ? rotations : this.menu.pose.rightArm(),
			part == StockKeeperNpcEntity.Part.LEFT_LEG ? rotations : this.menu.pose.leftLeg(),
			part == StockKeeperNpcEntity.Part.RIGHT_LEG ? rotations : this.menu.pose.rightLeg()
		);
	}

	private Rotations getPartPos(StockKeeperNpcEntity.Part part) {
		return switch (part) {
			case HEAD -> this.menu.headPos;
			case BODY -> this.menu.bodyPos;
			case LEFT_ARM -> this.menu.leftArmPos;
			case RIGHT_ARM -> this.menu.rightArmPos;
			case LEFT_LEG -> this.menu.leftLegPos;
			case RIGHT_LEG -> this.menu.rightLegPos;
		};
	}

	private void setPartPos(StockKeeperNpcEntity.Part part, Rotations pos) {
		switch (part) {
			case HEAD -> this.menu.headPos = pos;
			case BODY -> this.menu.bodyPos = pos;
			case LEFT_ARM -> this.menu.leftArmPos = pos;
			case RIGHT_ARM -> this.menu.rightArmPos = pos;
			case LEFT_LEG -> this.menu.leftLegPos = pos;
			case RIGHT_LEG -> this.menu.rightLegPos = pos;
		}
	}

	// presetId: >= 0 selects a preset, -1 is a plain update, -2 is a manual pose edit
	// (sent as -3 while a valid preset is still active).
	private void sendUpdate(int presetId) {
		// A preset id is stored as the active preset. For a part edit, if the active preset is a
		// valid ordinal, for example 2, it stays active and the packet carries
		// APPLY_POSE_KEEP_PRESET. If it is out of range it becomes CUSTOM_PRESET and the packet
		// carries APPLY_CUSTOM_POSE unchanged.
		if (presetId >= 0) {
			this.menu.activePreset = presetId;
		} else if (presetId == StockKeeperNpcEntity.APPLY_CUSTOM_POSE) {
			if (this.menu.activePreset >= 0 && this.menu.activePreset < StockKeeperNpcPose.Preset.values().length) {
				presetId = StockKeeperNpcEntity.APPLY_POSE_KEEP_PRESET;
			} else {
				this.menu.activePreset = StockKeeperNpcEntity.CUSTOM_PRESET;
			}
		}
		// The preview is updated locally before the packet is sent, so it reflects the edit
		// without waiting for the server.
		this.preview.sync(this.minecraft, this.menu);
		// Every update carries the full state, not only the changed value.
		PacketDistributor.sendToServer(
			new StockKeeperNpcConfigPacket(
				this.menu.entityId,
				this.menu.invulnerable,
				this.menu.lookAtPlayer,
				this.menu.idleAnimation,
				this.menu.displayName,
				this.menu.skinUsername,
				this.menu.pose,
				this.menu.headPos,
				this.menu.bodyPos,
				this.menu.leftArmPos,
				this.menu.rightArmPos,
				this.menu.leftLegPos,
				this.menu.rightLegPos,
				this.menu.offset,
				presetId
			)
		);
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		// Called every tick so the preview can be recreated if it does not exist.
		this.preview.ensure(this.minecraft, this.menu);
		this.scrollPanel.tick();
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Positions are computed before drawing so widgets use this frame's scroll.
		this.updateScrolledPositions(partialTick);
		this.renderBackground(graphics, mouseX, mouseY, partialTick);
		this.renderBg(graphics, partialTick, mouseX, mouseY);

		// Clips the scrolled widgets to the content area; partly visible rows are cut at the edge.
		graphics.enableScissor(
			this.leftPos + 2,
			this.getContentAreaTop(),
			this.leftPos + this.imageWidth - 2,
			this.getContentAreaBottom()
		);
		float scrollFraction = this.scrollPanel.getScrollFractional(partialTick);
		graphics.pose().pushPose();
		// The scroll entries use whole pixels, so only the fractional part of the scroll is
		// applied as a translation for smooth motion.
		graphics.pose().translate(0, -scrollFraction, 0);
		for (Renderable widget : this.renderables) {
			// Skipped here so the confirm button is neither clipped nor shifted; it is drawn in
			// the second pass below.
			if (widget instanceof StockKeeperConfirmButton) {
				continue;
			}
			widget.render(graphics, mouseX, mouseY, partialTick);
		}
		graphics.pose().popPose();
		graphics.disableScissor();

		for (Renderable widget : this.renderables) {
			if (widget instanceof StockKeeperConfirmButton) {
				widget.render(graphics, mouseX, mouseY, partialTick);
			}
		}

		this.renderForeground(graphics, mouseX, mouseY, partialTick);
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		// A visible pose scroll input under the cursor gets the wheel first, and focus is cleared
		// so a text field does not keep the keyboard. If the input does not use the event, the
		// loop moves on to the next input, then to the panel.
		for (ScrollInput input : this.poseScrollInputs) {
			if (!isOverWidget(input, mouseX, mouseY)) {
				continue;
			}
			this.setFocused(null);
			if (input.mouseScrolled(mouseX, mouseY, scrollX, scrollY)) {
				return true;
			}
		}
		if (this.isInScrollArea(mouseX, mouseY)) {
			this.setFocused(null);
			if (this.scrollPanel.handleMouseScrolled(
				scrollY,
				this.scrollPanel.getMaxScroll(this.totalContentHeight, this.getViewportHeight())
			)) {
				return true;
			}
		}
		return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
	}

	/**
	 * Half-open rectangle: the right and bottom edges are excluded.
	 */
	private boolean isInScrollArea(double mouseX, double mouseY) {
		return mouseX >= this.leftPos
			&& mouseX < this.leftPos + this.imageWidth
			&& mouseY >= this.getContentAreaTop()
			&& mouseY < this.getContentAreaBottom();
	}

	/**
	 * Hidden inputs, whether out of view or in a collapsed section, never take the wheel.
	 */
	private static boolean isOverWidget(ScrollInput input, double mouseX, double mouseY) {
		return input.visible
			&& mouseX >= input.getX()
			&& mouseX < input.getX() + input.getWidth()
			&& mouseY >= input.getY()
			&& mouseY < input.getY() + input.getHeight();
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (button == 0) {
			// The scrollbar's x, track top and track length must match those used in mouseDragged
			// and renderScrollbar, or clicks and drags would miss the drawn bar.
			if (this.scrollPanel.isOverScrollbar(
				mouseX,
				mouseY,
				this.leftPos + this.imageWidth - 7,
				this.topPos + StockKeeperConfigUi.CATEGORY_HEADER_HEIGHT + 2,
				this.getViewportHeight() - 4,
				this.totalContentHeight,
				this.getViewportHeight()
			)) {
				this.scrollHandleActive = true;
				return true;
			}
			// A click on a field's clear button empties it, stores the empty value in the menu and
			// sends an update, without passing the click on.
			if (this.tryClearTextField(this.displayNameField, mouseX, mouseY, () -> {
				this.menu.displayName = "";
				this.displayNameField.setValue("");
				this.sendUpdate(StockKeeperNpcEntity.KEEP_POSE);
			})) {
				return true;
			}
			if (this.tryClearTextField(this.skinUsernameField, mouseX, mouseY, () -> {
				this.menu.skinUsername = "";
				this.skinUsernameField.setValue("");
				this.sendUpdate(StockKeeperNpcEntity.KEEP_POSE);
			})) {
				return true;
			}
		}
		return super.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		if (button == 0 && this.scrollHandleActive) {
			this.scrollPanel.dragScrollbar(
				mouseY,
				this.topPos + StockKeeperConfigUi.CATEGORY_HEADER_HEIGHT + 2,
				this.getViewportHeight() - 4,
				this.totalContentHeight,
				this.getViewportHeight()
			);
			return true;
		}
		return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		if (button == 0) {
			// Releasing the left button ends a scrollbar drag wherever the cursor is.
			this.scrollHandleActive = false;
		}
		return super.mouseReleased(mouseX, mouseY, button);
	}

	/**
	 * Does nothing for a missing, hidden or already empty field; otherwise it hit-tests the clear
	 * button against the field's top as computed from the widget.
	 */
	private boolean tryClearTextField(@Nullable EditBox field, double mouseX, double mouseY, Runnable onClear) {
		if (field == null || !field.visible || field.getValue().isEmpty()) {
			return false;
		}
		if (!StockKeeperConfigUi.isMouseOverEntryClear(this.leftPos, StockKeeperConfigUi.entryFieldTopFromWidget(field), mouseX, mouseY)) {
			return false;
		}

		this.playUiSound(SoundEvents.UI_BUTTON_CLICK.value(), 1.0f, 1.0f);
		this.setFocused(null);
		onClear.run();
		return true;
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		EditBox focused = this.getFocusedTextField();
		if (focused != null) {
			if (focused.keyPressed(keyCode, scanCode, modifiers)) {
				return true;
			}
			// While a text field has focus, a key bound to the inventory is consumed so typing it
			// does not close the screen.
			if (this.minecraft.options.keyInventory.isActiveAndMatches(InputConstants.getKey(keyCode, scanCode))) {
				return true;
			}
		}
		return super.keyPressed(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean charTyped(char codePoint, int modifiers) {
		EditBox focused = this.getFocusedTextField();
		if (focused != null && focused.charTyped(codePoint, modifiers)) {
			return true;
		}
		return super.charTyped(codePoint, modifiers);
	}

	/**
	 * The display name field is checked first; only one of the two is expected to have focus.
	 */
	private @Nullable EditBox getFocusedTextField() {
		if (this.displayNameField != null && this.displayNameField.isFocused()) {
			return this.displayNameField;
		}
		if (this.skinUsernameField != null && this.skinUsernameField.isFocused()) {
			return this.skinUsernameField;
		}
		return null;
	}

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
		// The preview sits in a 92 px wide column to the left of the panel, 136 px tall.
		int previewTop = StockKeeperNpcPreview.previewTop(this.topPos, this.imageHeight);
		this.preview.render(graphics, this.leftPos - 92, previewTop, 136, mouseX, mouseY);

		StockKeeperConfigUi.renderCategoryBackground(graphics, this.leftPos, this.topPos, this.bodySlices);
		StockKeeperConfigUi.drawTitle(graphics, this.font, this.title.getString(), this.leftPos, this.topPos, this.imageWidth);

		int scrollPixels = this.scrollPanel.getScrollPixels(partialTick);
		// Label and field backgrounds use content y minus whole scroll pixels: with topPos 40 and
		// no scroll, the display name label is at 40+22+14-12 = 64 and its field background at
		// 40+22+14-4 = 72.
		int displayLabelY = this.topPos + CONTENT_START_Y + this.displayNameFieldContentY - FIELD_LABEL_OFFSET - scrollPixels;
		int skinLabelY = this.topPos + CONTENT_START_Y + this.skinUsernameFieldContentY - FIELD_LABEL_OFFSET - scrollPixels;
		int displayFieldY = this.topPos + CONTENT_START_Y + this.displayNameFieldContentY - 4 - scrollPixels;
		int skinFieldY = this.topPos + CONTENT_START_Y + this.skinUsernameFieldContentY - 4 - scrollPixels;

		graphics.enableScissor(
			this.leftPos + 2,
			this.getContentAreaTop(),
			this.leftPos + this.imageWidth - 2,
			this.getContentAreaBottom()
		);
		float scrollFraction = this.scrollPanel.getScrollFractional(partialTick);
		graphics.pose().pushPose();
		graphics.pose().translate(0, -scrollFraction, 0);

		// The 8 px allowance keeps a label drawn while any part of it overlaps the content area.
		if (displayLabelY + 8 >= this.getContentAreaTop() && displayLabelY <= this.getContentAreaBottom()) {
			StockKeeperConfigUi.drawFieldLabel(
				graphics,
				this.font,
				Component.translatable("gui.betterstockticker.stock_keeper_npc.display_name"),
				this.leftPos,
				displayLabelY
			);
			StockKeeperConfigUi.renderEntryField(graphics, this.leftPos, displayFieldY);
		}

		if (skinLabelY + 8 >= this.getContentAreaTop() && skinLabelY <= this.getContentAreaBottom()) {
			StockKeeperConfigUi.drawFieldLabel(
				graphics,
				this.font,
				Component.translatable("gui.betterstockticker.stock_keeper_npc.skin_username"),
				this.leftPos,
				skinLabelY
			);
			StockKeeperConfigUi.renderEntryField(graphics, this.leftPos, skinFieldY);
		}

		graphics.pose().popPose();
		graphics.disableScissor();

		int previewLeft = this.leftPos - 92;
		Component previewLabel = Component.translatable("gui.betterstockticker.stock_keeper_npc.preview");
		// Centres the preview caption over the 92 px column, 10 px above the preview.
		graphics.drawString(
			this.font,
			previewLabel,
			previewLeft + (92 - this.font.width(previewLabel)) / 2,
			previewTop - 10,
			StockKeeperConfigUi.HINT_RGB,
			false
		);

		this.scrollPanel.renderScrollbar(
			graphics,
			this.leftPos + this.imageWidth - 7,
			this.topPos + StockKeeperConfigUi.CATEGORY_HEADER_HEIGHT + 2,
			this.getViewportHeight() - 4,
			this.totalContentHeight,
			this.getViewportHeight(),
			partialTick
		);
	}

	@Override
	public void removed() {
		// Discards the preview before the base screen finishes closing.
		this.preview.discard();
		super.removed();
	}

	@Override
	public List<Rect2i> getExtraAreas() {
		int previewTop = StockKeeperNpcPreview.previewTop(this.topPos, this.imageHeight);
		// Reports the preview column, which lies outside the image bounds, as an extra area
		// occupied by this screen.
		return List.of(new Rect2i(this.leftPos - 92, previewTop, 92, 136));
	}

	/**
	 * Holds one scrolled widget, either a vanilla widget or a Simi widget (each factory sets
	 * exactly one), with its content y and whether a section owns it.
	 */
	private static final class ScrollEntry {
		private final boolean poseManaged;
		private @Nullable final AbstractWidget widget;
		private @Nullable final AbstractSimiWidget simiWidget;
		private int contentY;

		private ScrollEntry(int contentY, boolean poseManaged, @Nullable AbstractWidget widget, @Nullable AbstractSimiWidget simiWidget) {
			this.contentY = contentY;
			this.poseManaged = poseManaged;
			this.widget = widget;
			this.simiWidget = simiWidget;
		}

		static ScrollEntry forWidget(AbstractWidget widget, int contentY) {
			return new ScrollEntry(contentY, false, widget, null);
		}

		static ScrollEntry forSimi(AbstractSimiWidget widget, int contentY) {
			return new ScrollEntry(contentY, false, null, widget);
		}

		static ScrollEntry forPoseSimi(AbstractSimiWidget widget, int contentY) {
			return new ScrollEntry(contentY, true, null, widget);
		}

		boolean isPoseManaged() {
			return this.poseManaged;
		}

		void apply(int y, int areaTop, int areaBottom) {
			// inView uses inclusive bounds, so a widget touching the content area is still drawn
			// and the scissor clips it. Widgets out of view are also made inactive so they cannot
			// take clicks.
			int height = this.widget != null ? this.widget.getHeight() : this.simiWidget.getHeight();
			boolean inView = y + height >= areaTop && y <= areaBottom;
			if (this.widget != null) {
				this.widget.setY(y);
				this.widget.visible = inView;
				this.widget.active = inView;
			}
			if (this.simiWidget != null) {
				this.simiWidget.setY(y);
				this.simiWidget.visible = inView;
				this.simiWidget.active = inView;
			}
		}
	}
}
