/*
 * Drives the NPC and mob config screens through real clicks, typing and scrolls, then checks the
 * entity, the rendered model and the closing of the menu. Widgets are found by type in the
 * screen's child order, so the tests rely on that order. A direct payload test traces each
 * presetId case. A scroll panel test checks clamping at both ends.
 */
package com.calritix.betterstockticker;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterstockticker.client.gui.*;
import com.calritix.betterstockticker.client.model.*;
import com.calritix.betterstockticker.client.render.*;
import com.calritix.betterstockticker.client.screen.*;
import com.calritix.betterstockticker.client.widget.*;
import com.calritix.betterstockticker.entity.*;
import com.calritix.betterstockticker.keeper.*;
import com.calritix.betterstockticker.network.*;
import com.simibubi.create.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.network.*;
import org.junit.jupiter.api.*;

/** The config menus, their screens and payloads. */
class ConfigScreensTest {
    /**
     * Keeps the screen's child order, so index 0 of a type is the first such widget added. The
     * tests use this to tell the name field from the skin field and to match preset buttons to
     * ordinals.
     */
    private static <T> List<T> all(Screen screen, Class<T> type) {
        return screen.children().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Clicks two pixels inside the widget's top-left corner with the left button. The widget's
     * text is the failure message.
     */
    private static void click(Screen screen, AbstractWidget widget) {
        assertTrue(screen.mouseClicked(widget.getX() + 2, widget.getY() + 2, 0), widget.getMessage().getString());
    }

    /**
     * One render pass at mouse position 0,0, so the screen relays out its widgets and draws the
     * preview before positions or the model are read.
     */
    private static void refresh(TestWorld world, Screen screen) {
        screen.render(new GuiGraphics(world.client(), world.client().renderBuffers().bufferSource()), 0, 0, 1.0F);
    }

    @Test
    void everyEditInTheNpcScreenReachesTheNpcAndThePreview() {
        TestWorld world = new TestWorld();
        StockKeeperNpcEntity npc = world.npc();
        npc.setCustomName(Component.literal("Bob"));
        npc.setSkinOwner("Alex");
        world.player.setShiftKeyDown(true);
        // A sneaking right-click on the NPC opens its config screen on the client.
        world.player.interactOn(npc, MAIN_HAND);
        StockKeeperNpcConfigScreen screen = (StockKeeperNpcConfigScreen) world.client().screen;
        List<EditBox> fields = all(screen, EditBox.class);
        assertEquals("Bob", fields.get(0).getValue());
        assertEquals("Alex", fields.get(1).getValue());

        // Each keystroke is sent to the entity straight away, with no separate save step.
        screen.setFocused(fields.get(0));
        screen.charTyped('!', 0);
        assertEquals("Bob!", npc.getCustomName().getString());
        screen.setFocused(fields.get(1));
        screen.charTyped('x', 0);
        assertEquals("Alexx", npc.getSkinOwner());
        // Clicks just inside the clear control beside the skin field, whose left edge
        // entryClearLeft derives from the field's x minus 22.
        screen.mouseClicked(StockKeeperConfigUi.entryClearLeft(fields.get(1).getX() - 22) + 1, fields.get(1).getY(), 0);
        assertEquals("", npc.getSkinOwner());
        // Clicking each toggle once flips it from its default, which leaves look-at-player and
        // invulnerability on and the idle animation off.
        all(screen, StockKeeperToggleWidget.class).forEach(toggle -> click(screen, toggle));
        assertTrue(npc.isLookAtPlayer() && StockKeeperMobSettings.isInvulnerabilityActive(npc) && !npc.isIdleAnimation());
        // A save and load round trip shows that look-at-player is stored on the entity, not only
        // in the screen.
        StockKeeperNpcEntity loaded = world.npc();
        loaded.load(npc.saveWithoutId(new CompoundTag()));
        assertTrue(loaded.isLookAtPlayer());

        List<StockKeeperPosePartHeader> headers = all(screen, StockKeeperPosePartHeader.class);
        // Opens the first section. Its text buttons line up with preset ordinals, so the button at
        // CROUCHING's ordinal picks that preset.
        click(screen, headers.get(0));
        click(screen, all(screen, StockKeeperTextButton.class).get(StockKeeperNpcPose.Preset.CROUCHING.ordinal()));
        assertTrue(npc.isCrouchingPreset());
        refresh(world, screen);
        StockKeeperNpcModel model = ((StockKeeperNpcRenderer) world.client().getEntityRenderDispatcher().getRenderer(npc)).getModel();
        // The preview model takes the preset's body tilt of 28 degrees, converted to radians.
        assertEquals(28.0F * Mth.DEG_TO_RAD, model.body.xRot, 1e-5);
        click(screen, headers.get(0));

        click(screen, headers.get(1));
        StockKeeperAxisScrollInput offsetY = all(screen, StockKeeperAxisScrollInput.class).get(0);
        // One upward notch over the first axis input raises the offset's y by 0.01.
        assertTrue(screen.mouseScrolled(offsetY.getX() + 2, offsetY.getY() + 2, 0, 1));
        assertEquals(0.01F, npc.getPositionOffset().y(), 1e-6);
        click(screen, headers.get(1));

        // The head's inputs lie below the panel's view until it scrolls one slice down.
        click(screen, headers.get(2));
        int fieldY = fields.get(0).getY();
        assertTrue(screen.mouseScrolled(fields.get(0).getX(), headers.get(0).getY() + 2, 0, -1));
        for (int i = 0; i < 10; i++) {
            screen.tick();
        }
        refresh(world, screen);
        assertEquals(fieldY - 20, fields.get(0).getY());
        StockKeeperAxisScrollInput headX = all(screen, StockKeeperAxisScrollInput.class).get(4);
        // A downward notch on the head's first axis input sets that axis to -1.
        assertTrue(screen.mouseScrolled(headX.getX() + 2, headX.getY() + 2, 0, -1));
        assertEquals(-1.0F, npc.getPartPose(StockKeeperNpcEntity.Part.HEAD).getX());
        // The wider value is still drawn centred.
        int[] left = new int[1];
        // The override undoes the centring offset: if the text is drawn at x plus half the spare
        // width, the recorded value equals the widget's left edge.
        headX.render(new GuiGraphics(world.client(), null) {
            @Override
            public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
                return left[0] = x - (headX.getWidth() - font.width(text)) / 2;
            }
        }, 0, 0, 1.0F);
        assertEquals(headX.getX(), left[0]);
        // Editing a single part keeps the crouching preset active instead of switching it to
        // custom.
        assertTrue(npc.isCrouchingPreset());

        // The confirm button closes the screen and returns the player to their inventory menu.
        click(screen, all(screen, StockKeeperConfirmButton.class).get(0));
        assertNull(world.client().screen);
        assertSame(world.player.inventoryMenu, world.player.containerMenu);
    }

    @Test
    void theMobScreensTogglesChangeTheSeatedKeeper() {
        TestWorld world = new TestWorld();
        Zombie zombie = world.seatedZombie();
        zombie.setInvulnerable(true);
        world.player.setShiftKeyDown(true);
        // With no stock ticker under the seated zombie, a sneaking click opens nothing.
        world.player.interactOn(zombie, MAIN_HAND);
        assertNull(world.client().screen);

        world.place(BlockPos.ZERO.below(), AllBlocks.STOCK_TICKER.get());
        world.player.interactOn(zombie, MAIN_HAND);
        StockKeeperMobConfigScreen screen = (StockKeeperMobConfigScreen) world.client().screen;
        // Each toggle flips once. Because invulnerability started on, its toggle turns it off,
        // while noAi, silent and look-at-player come on.
        all(screen, StockKeeperToggleWidget.class).forEach(toggle -> click(screen, toggle));
        assertTrue(zombie.isNoAi() && zombie.isSilent() && StockKeeperMobSettings.read(zombie).lookAtPlayer());
        // It was invulnerable before, so the toggle turned that off.
        assertTrue(zombie.hurt(world.level.damageSources().generic(), 1));

        // It turns to the nearest player each tick; the menu closes once it keeps no stock.
        world.player.setPos(5, 0, 0);
        world.level.tick();
        // The player stands on the positive x side, which after one level tick gives a yaw of -90.
        assertEquals(-90.0F, zombie.getYRot(), 0.01F);
        // Removing the ticker block means the zombie keeps no stock, so the next tick closes the
        // screen.
        world.place(BlockPos.ZERO.below(), Blocks.AIR);
        world.level.tick();
        assertNull(world.client().screen);
    }

    @Test
    void theNpcPayloadAppliesThePoseAsItsPresetIdSays() {
        TestWorld world = new TestWorld();
        StockKeeperNpcEntity npc = world.npc();
        world.player.setShiftKeyDown(true);
        world.player.interactOn(npc, MAIN_HAND);
        Rotations tilt = new Rotations(10, 0, 0);
        StockKeeperNpcPose custom = new StockKeeperNpcPose(tilt, tilt, tilt, tilt, tilt, tilt);
        int crouching = StockKeeperNpcPose.Preset.CROUCHING.ordinal();
        // A preset ordinal applies the preset's own pose and resets the head position to zero,
        // ignoring the tilt that was sent.
        send(npc.getId(), custom, tilt, crouching);
        assertEquals(StockKeeperNpcPose.Preset.CROUCHING.pose(), npc.getNpcPose());
        assertEquals(new Rotations(0, 0, 0), npc.getPartPos(StockKeeperNpcEntity.Part.HEAD));
        send(npc.getId(), custom, tilt, StockKeeperNpcEntity.KEEP_POSE);
        assertEquals(StockKeeperNpcPose.Preset.CROUCHING.pose(), npc.getNpcPose());
        // This code installs the sent pose and positions but leaves crouching as the active
        // preset.
        send(npc.getId(), custom, tilt, StockKeeperNpcEntity.APPLY_POSE_KEEP_PRESET);
        assertEquals(custom, npc.getNpcPose());
        assertEquals(tilt, npc.getPartPos(StockKeeperNpcEntity.Part.RIGHT_LEG));
        assertEquals(crouching, npc.getActivePreset());
        send(npc.getId(), StockKeeperNpcPose.DEFAULT, tilt, StockKeeperNpcEntity.APPLY_CUSTOM_POSE);
        assertEquals(StockKeeperNpcEntity.CUSTOM_PRESET, npc.getActivePreset());
        // A wrong entity id fails the menu check, so the DEFAULT pose from the previous send
        // stays.
        send(npc.getId() + 1, custom, tilt, crouching);
        assertEquals(StockKeeperNpcPose.DEFAULT, npc.getNpcPose());
    }

    /**
     * Sends a payload with look-at-player off, idle on, empty name and skin, zero offset, and the
     * same rotation for all six parts.
     */
    private static void send(int entityId, StockKeeperNpcPose pose, Rotations pos, int presetId) {
        PacketDistributor.sendToServer(new StockKeeperNpcConfigPacket(entityId, false, false, true, "", "", pose, pos, pos, pos, pos, pos, pos,
                StockKeeperNpcOffset.ZERO, presetId));
    }

    @Test
    void theScrollPanelStaysBetweenZeroAndTheEndOfItsContent() {
        StockKeeperConfigScrollPanel panel = new StockKeeperConfigScrollPanel();
        // Here the max scroll is 0, so scrolling does nothing and handleMouseScrolled returns
        // false.
        assertEquals(0, panel.getMaxScroll(100, 200));
        assertFalse(panel.handleMouseScrolled(-1, 0));
        int max = panel.getMaxScroll(250, 200);
        // A large scroll past the end settles at the max after the smoothing ticks.
        panel.handleMouseScrolled(-10, max);
        for (int i = 0; i < 20; i++) {
            panel.tick();
        }
        assertEquals(max, panel.getScrollPixels(1.0F));
        // clampToMax also clamps the previous frame's value, which is why a partial tick of 0
        // already reads 30.
        panel.clampToMax(30);
        assertEquals(30, panel.getScrollPixels(0.0F));
        // Dragging the scrollbar far past either end clamps to 0 or to the max.
        panel.dragScrollbar(-500, 20, 100, 250, 200);
        assertEquals(0, panel.getScrollPixels(1.0F));
        panel.dragScrollbar(500, 20, 100, 250, 200);
        assertEquals(max, panel.getScrollPixels(1.0F));
    }
}
