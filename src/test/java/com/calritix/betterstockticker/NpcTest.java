/*
 * Exercises the Stock Keeper NPC's placement facing, push and damage rules, head-item swapping,
 * and saving and loading of its pose, preset, offset and skin. It also covers the pose and offset
 * codecs, including saves written before presets existed and tags with missing keys.
 */
package com.calritix.betterstockticker;

import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterstockticker.entity.*;
import com.calritix.betterstockticker.entity.StockKeeperNpcEntity.Part;
import com.calritix.betterstockticker.keeper.*;
import io.netty.buffer.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

/** The Stock Keeper NPC, and the rules its state rests on. */
class NpcTest {
    /**
     * Shared zero rotation. Missing part positions read back as this.
     */
    private static final Rotations ZERO = new Rotations(0, 0, 0);
    /** The crouch pose saved before presets existed. */
    private static final StockKeeperNpcPose LEGACY_CROUCH = new StockKeeperNpcPose(ZERO, new Rotations(30, 0, 0),
            new Rotations(-30, 0, 0), new Rotations(-30, 0, 0), new Rotations(-30, 0, 0), new Rotations(-30, 0, 0));

    @Test
    void theNpcFacesItsPlacerResistsPushesAndDamageDropsAndWearsHeadItems() {
        TestWorld world = new TestWorld();
        // With the player to the south, an NPC placed from the egg faces yaw 0.
        world.player.setPos(0.5, 0, 5.5);
        ItemStack egg = new ItemStack(ModItems.STOCK_KEEPER_NPC_SPAWN_EGG.get());
        world.player.setItemInHand(MAIN_HAND, egg);
        new ServerPlayerGameMode().useItemOn(world.player, world.level, egg, MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO.below(), false));
        StockKeeperNpcEntity npc = (StockKeeperNpcEntity) world.level.getAllEntities().get(1);
        assertEquals(0.0F, npc.getYRot(), 0.01F);
        assertTrue(npc.isNoAi());
        world.player.setPos(5.5, 0, 0.5);
        // A player on the east side gives a spawned NPC a yaw of -90.
        assertEquals(-90.0F, ModEntityTypes.STOCK_KEEPER_NPC.get().spawn(world.level, BlockPos.ZERO, MobSpawnType.COMMAND).getYRot(), 0.01F);

        Zombie zombie = EntityType.ZOMBIE.create(world.level);
        zombie.setPos(1, 0, 0);
        // A push from the zombie leaves the NPC still, while the zombie itself is moved.
        zombie.push(npc);
        assertEquals(Vec3.ZERO, npc.getDeltaMovement());
        assertNotEquals(Vec3.ZERO, zombie.getDeltaMovement());

        // A second hat replaces the first. The replaced hat goes to the first inventory slot and
        // the hand is emptied.
        world.player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.TRAIN_HAT.get()));
        world.player.interactOn(npc, MAIN_HAND);
        world.player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.LOGISTICS_HAT.get()));
        world.player.interactOn(npc, MAIN_HAND);
        assertTrue(npc.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.LOGISTICS_HAT.get()));
        assertTrue(world.player.getItemInHand(MAIN_HAND).isEmpty());
        assertTrue(world.player.getInventory().items.get(0).is(ModItems.TRAIN_HAT.get()));

        // The settings arguments are noAi, silent, invulnerable and lookAtPlayer, so only the
        // third decides whether damage is refused.
        StockKeeperMobSettings.save(npc, new StockKeeperMobSettings(true, false, true, false));
        assertFalse(npc.hurt(world.level.damageSources().generic(), 100));
        StockKeeperMobSettings.save(npc, new StockKeeperMobSettings(true, false, false, false));
        // Once invulnerability is off, 100 damage kills the NPC and its head item drops as an item
        // entity.
        assertTrue(npc.hurt(world.level.damageSources().generic(), 100));
        assertFalse(npc.isAlive());
        assertTrue(npc.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        assertTrue(world.level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(ModItems.LOGISTICS_HAT.get())));
    }

    @Test
    void aSaveAndLoadKeepsTheNpcsStateWithTheOffsetClampedAndApplied() {
        TestWorld world = new TestWorld();
        StockKeeperNpcEntity npc = world.npc();
        npc.applyPreset(StockKeeperNpcPose.Preset.CROUCHING);
        npc.setPartPos(Part.LEFT_ARM, new Rotations(1, 2, 3));
        // Setting the same offset twice still leaves minX at 2 minus 0.3, so offsets replace each
        // other rather than adding up. The x of 5 is clamped to 2.
        npc.setPositionOffset(new StockKeeperNpcOffset(5, 0, -1, 90));
        npc.setPositionOffset(new StockKeeperNpcOffset(5, 0, -1, 90));
        npc.setIdleAnimation(false);
        // Surrounding spaces in the skin owner are trimmed, so the loaded name is plain Alex.
        npc.setSkinOwner(" Alex ");
        assertEquals(90.0F, npc.getYRot());
        assertEquals(2.0F - 0.3F, npc.getBoundingBox().minX, 1e-5);

        CompoundTag tag = npc.saveWithoutId(new CompoundTag());
        StockKeeperNpcEntity loaded = world.npc();
        loaded.load(tag);
        assertEquals(npc.getNpcPose(), loaded.getNpcPose());
        assertEquals(new Rotations(1, 2, 3), loaded.getPartPos(Part.LEFT_ARM));
        assertEquals(new StockKeeperNpcOffset(2, 0, -1, 90), loaded.getPositionOffset());
        assertEquals(StockKeeperNpcPose.Preset.CROUCHING.ordinal(), loaded.getActivePreset());
        assertFalse(loaded.isIdleAnimation());
        assertEquals("Alex", loaded.getSkinOwner());
        assertEquals(90.0F, loaded.getYRot());
        assertEquals(npc.getBoundingBox().minX, loaded.getBoundingBox().minX, 1e-5);

        // Saves from before presets: the old crouch becomes the crouching preset, any other pose is custom.
        tag.remove("ActivePreset");
        LEGACY_CROUCH.writeToTag(tag);
        loaded.load(tag);
        assertTrue(loaded.isCrouchingPreset());
        assertEquals(StockKeeperNpcPose.Preset.CROUCHING.pose(), loaded.getNpcPose());
        assertEquals(ZERO, loaded.getPartPos(Part.LEFT_ARM));
        // Any other pose in such a save loads as custom.
        StockKeeperNpcPose.DEFAULT.writeToTag(tag);
        loaded.load(tag);
        assertEquals(StockKeeperNpcEntity.CUSTOM_PRESET, loaded.getActivePreset());
    }

    @Test
    void poseAndOffsetSurviveTheirCodecsAndMissingKeysReadAsDefaults() {
        StockKeeperNpcPose pose = new StockKeeperNpcPose(new Rotations(1, 2, 3), ZERO, ZERO, new Rotations(-4, 5, 6), ZERO, new Rotations(7, 8, 9));
        StockKeeperNpcOffset offset = new StockKeeperNpcOffset(-1.5F, 2, 0.25F, -180);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        StockKeeperNpcPose.STREAM_CODEC.encode(buf, pose);
        StockKeeperNpcOffset.STREAM_CODEC.encode(buf, offset);
        assertEquals(pose, StockKeeperNpcPose.STREAM_CODEC.decode(buf));
        assertEquals(offset, StockKeeperNpcOffset.STREAM_CODEC.decode(buf));
        // The constructor clamps out-of-range components. For example, x of -9 becomes -2, y of 3
        // becomes 2, z of 2.5 becomes 2, and a rotation of 720 becomes 180.
        assertEquals(new StockKeeperNpcOffset(-2, 2, 2, 180), new StockKeeperNpcOffset(-9, 3, 2.5F, 720));
        // An empty tag reads as the default pose, a zero part position and the zero offset.
        assertEquals(StockKeeperNpcPose.DEFAULT, StockKeeperNpcPose.fromTag(new CompoundTag()));
        assertEquals(ZERO, StockKeeperNpcPose.readPartPos(new CompoundTag(), "HeadPos"));
        assertEquals(StockKeeperNpcOffset.ZERO, StockKeeperNpcOffset.fromTag(new CompoundTag()));
    }
}
