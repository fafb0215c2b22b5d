/*
 * Defines a stationary, persistent mob with its AI switched off, whose appearance lives in synced
 * entity data: per-part rotations and positions for six body parts, a skin owner name, a position
 * offset with yaw, look and idle flags, and an active preset id. Setters write the synced values,
 * and the save and load overrides carry them to and from NBT, with a fallback for saves that lack
 * a preset id. The position offset shifts the bounding box. tick compares the offset with a cached
 * copy and, on any change, refreshes dimensions and reapplies the rotation offset. Head equipping,
 * invulnerability, spawn facing and stored settings are handed to the keeper helper classes.
 */
package com.calritix.betterstockticker.entity;

import com.calritix.betterstockticker.keeper.StockKeeperMobSettings;
import com.calritix.betterstockticker.keeper.StockKeeperNpcInteractions;
import com.calritix.betterstockticker.keeper.StockKeeperNpcSupport;
import com.calritix.betterstockticker.keeper.StockKeeperSpawnFacing;

import net.minecraft.core.Rotations;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class StockKeeperNpcEntity extends Mob {
    /**
     * Rotation per body part, one accessor each, read and written through getPartPose/setPartPose
     * and the whole-pose getNpcPose/setNpcPose.
     */
    private static final EntityDataAccessor<Rotations> DATA_HEAD_POSE =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    private static final EntityDataAccessor<Rotations> DATA_BODY_POSE =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    private static final EntityDataAccessor<Rotations> DATA_LEFT_ARM_POSE =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    private static final EntityDataAccessor<Rotations> DATA_RIGHT_ARM_POSE =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    private static final EntityDataAccessor<Rotations> DATA_LEFT_LEG_POSE =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    private static final EntityDataAccessor<Rotations> DATA_RIGHT_LEG_POSE =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    /**
     * Per-part positions reuse the Rotations serializer only as a carrier for three floats. They
     * default to zero and are reset to zero whenever a preset is applied.
     */
    private static final EntityDataAccessor<Rotations> DATA_HEAD_POS =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    private static final EntityDataAccessor<Rotations> DATA_BODY_POS =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    private static final EntityDataAccessor<Rotations> DATA_LEFT_ARM_POS =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    private static final EntityDataAccessor<Rotations> DATA_RIGHT_ARM_POS =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    private static final EntityDataAccessor<Rotations> DATA_LEFT_LEG_POS =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    private static final EntityDataAccessor<Rotations> DATA_RIGHT_LEG_POS =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.ROTATIONS);
    private static final EntityDataAccessor<String> DATA_SKIN_OWNER =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.STRING);
    /**
     * The position offset is split into four synced floats; getPositionOffset reassembles them
     * into one StockKeeperNpcOffset.
     */
    private static final EntityDataAccessor<Float> DATA_OFFSET_X =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> DATA_OFFSET_Y =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> DATA_OFFSET_Z =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> DATA_OFFSET_Y_ROT =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Boolean> DATA_LOOK_AT_PLAYER =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_IDLE_ANIMATION =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Holds either a Preset ordinal or CUSTOM_PRESET. Because ordinals are stored in saves,
     * reordering the Preset enum would change which preset an existing entity loads with.
     */
    private static final EntityDataAccessor<Integer> DATA_ACTIVE_PRESET =
        SynchedEntityData.defineId(StockKeeperNpcEntity.class, EntityDataSerializers.INT);
    /**
     * These sentinels are negative so they can never collide with a Preset ordinal, which is
     * always zero or more. KEEP_POSE shares the value -1 with CUSTOM_PRESET, so the two cannot be
     * told apart by value alone.
     */
    public static final int CUSTOM_PRESET = -1;
    public static final int KEEP_POSE = -1;
    public static final int APPLY_CUSTOM_POSE = -2;
    public static final int APPLY_POSE_KEEP_PRESET = -3;

    /**
     * The last offset this entity acted on. tick compares the live synced offset against it to
     * detect changes, for example a new value arriving by sync.
     */
    private StockKeeperNpcOffset cachedOffset = StockKeeperNpcOffset.ZERO;
    /**
     * Plain field, neither synced nor saved, so it only affects the side that sets it.
     */
    private boolean skipRenderOffset;

    public StockKeeperNpcEntity(EntityType<? extends StockKeeperNpcEntity> type, Level level) {
        super(type, level);
        // With AI off the mob neither moves nor runs goals, and persistence keeps it from
        // despawning.
        this.setNoAi(true);
        this.setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Zero movement speed and full knockback resistance keep the entity where it was placed.
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 20.0)
            .add(Attributes.MOVEMENT_SPEED, 0.0)
            .add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        StockKeeperNpcPose defaults = StockKeeperNpcPose.DEFAULT;
        builder.define(DATA_HEAD_POSE, defaults.head());
        builder.define(DATA_BODY_POSE, defaults.body());
        builder.define(DATA_LEFT_ARM_POSE, defaults.leftArm());
        builder.define(DATA_RIGHT_ARM_POSE, defaults.rightArm());
        builder.define(DATA_LEFT_LEG_POSE, defaults.leftLeg());
        builder.define(DATA_RIGHT_LEG_POSE, defaults.rightLeg());
        Rotations zero = new Rotations(0.0F, 0.0F, 0.0F);
        builder.define(DATA_HEAD_POS, zero);
        builder.define(DATA_BODY_POS, zero);
        builder.define(DATA_LEFT_ARM_POS, zero);
        builder.define(DATA_RIGHT_ARM_POS, zero);
        builder.define(DATA_LEFT_LEG_POS, zero);
        builder.define(DATA_RIGHT_LEG_POS, zero);
        builder.define(DATA_SKIN_OWNER, "");
        builder.define(DATA_OFFSET_X, 0.0F);
        builder.define(DATA_OFFSET_Y, 0.0F);
        builder.define(DATA_OFFSET_Z, 0.0F);
        builder.define(DATA_OFFSET_Y_ROT, 0.0F);
        builder.define(DATA_LOOK_AT_PLAYER, false);
        // Idle animation defaults to on and the preset to STANDING, which is what a fresh entity
        // and a save missing these keys start from.
        builder.define(DATA_IDLE_ANIMATION, true);
        builder.define(DATA_ACTIVE_PRESET, StockKeeperNpcPose.Preset.STANDING.ordinal());
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        this.getNpcPose().writeToTag(tag);
        writePartPositions(tag);
        this.getPositionOffset().writeToTag(tag);
        tag.putInt("ActivePreset", this.getActivePreset());
        tag.putBoolean("IdleAnimation", this.isIdleAnimation());
        // An empty skin owner is not written; loading treats a missing key as "", so the round
        // trip is symmetric.
        if (!this.getSkinOwner().isEmpty()) {
            tag.putString("SkinOwner", this.getSkinOwner());
        }
    }

    private void writePartPositions(CompoundTag tag) {
        StockKeeperNpcPose.writePartPos(tag, "HeadPos", this.getPartPos(Part.HEAD));
        StockKeeperNpcPose.writePartPos(tag, "BodyPos", this.getPartPos(Part.BODY));
        StockKeeperNpcPose.writePartPos(tag, "LeftArmPos", this.getPartPos(Part.LEFT_ARM));
        StockKeeperNpcPose.writePartPos(tag, "RightArmPos", this.getPartPos(Part.RIGHT_ARM));
        StockKeeperNpcPose.writePartPos(tag, "LeftLegPos", this.getPartPos(Part.LEFT_LEG));
        StockKeeperNpcPose.writePartPos(tag, "RightLegPos", this.getPartPos(Part.RIGHT_LEG));
    }

    private void readPartPositions(CompoundTag tag) {
        this.setPartPos(Part.HEAD, StockKeeperNpcPose.readPartPos(tag, "HeadPos"));
        this.setPartPos(Part.BODY, StockKeeperNpcPose.readPartPos(tag, "BodyPos"));
        this.setPartPos(Part.LEFT_ARM, StockKeeperNpcPose.readPartPos(tag, "LeftArmPos"));
        this.setPartPos(Part.RIGHT_ARM, StockKeeperNpcPose.readPartPos(tag, "RightArmPos"));
        this.setPartPos(Part.LEFT_LEG, StockKeeperNpcPose.readPartPos(tag, "LeftLegPos"));
        this.setPartPos(Part.RIGHT_LEG, StockKeeperNpcPose.readPartPos(tag, "RightLegPos"));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.setNpcPose(StockKeeperNpcPose.fromTag(tag));
        this.readPartPositions(tag);
        this.setPositionOffset(StockKeeperNpcOffset.fromTag(tag));
        // Resyncing the cache with the loaded offset means the first tick sees no change and skips
        // a second refresh.
        this.cachedOffset = this.getPositionOffset();
        StockKeeperMobSettings.applyRotationOffset(this, this.cachedOffset);
        this.setSkinOwner(tag.contains("SkinOwner") ? tag.getString("SkinOwner") : "");
        // Look-at-player comes from the settings stored on the entity, not from a key in this tag.
        this.setLookAtPlayer(StockKeeperMobSettings.read(this).lookAtPlayer());
        // Without the key, the idle flag keeps its current value, which on a fresh entity is the
        // defined default of true.
        if (tag.contains("IdleAnimation")) {
            this.setIdleAnimation(tag.getBoolean("IdleAnimation"));
        }
        // Saves without a stored preset: recognise the old crouch pose, otherwise treat the pose as custom
        if (tag.contains("ActivePreset")) {
            this.setActivePreset(tag.getInt("ActivePreset"));
        } else if (StockKeeperNpcPose.isLegacyCrouchPose(this.getNpcPose())) {
            // A recognised old crouch pose is swapped for the current CROUCHING preset pose, and
            // all part positions are reset to zero.
            this.setActivePreset(StockKeeperNpcPose.Preset.CROUCHING.ordinal());
            this.setNpcPose(StockKeeperNpcPose.Preset.CROUCHING.pose());
            this.applyPresetDefaultPositions(StockKeeperNpcPose.Preset.CROUCHING);
        } else {
            this.setActivePreset(CUSTOM_PRESET);
        }
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(
        ServerLevelAccessor level,
        DifficultyInstance difficulty,
        MobSpawnType reason,
        @Nullable SpawnGroupData spawnData
    ) {
        if (reason == MobSpawnType.SPAWN_EGG || reason == MobSpawnType.COMMAND) {
            Player placer = StockKeeperSpawnFacing.findNearbyPlacer(level, this);
            if (placer != null) {
                StockKeeperSpawnFacing.faceTowardPlayer(this, placer);
            }
        }
        StockKeeperMobSettings.save(this, new StockKeeperMobSettings(true, false, false, false));
        return super.finalizeSpawn(level, difficulty, reason, spawnData);
    }

    @Override
    public void tick() {
        StockKeeperNpcOffset current = this.getPositionOffset();
        if (current.x() != this.cachedOffset.x()
            || current.y() != this.cachedOffset.y()
            || current.z() != this.cachedOffset.z()
            || current.yRot() != this.cachedOffset.yRot()) {
            this.cachedOffset = current;
            // refreshDimensions rebuilds the box through makeBoundingBox, which applies the new
            // offset.
            this.refreshDimensions();
            StockKeeperMobSettings.applyRotationOffset(this, current);
        }
        super.tick();
    }

    @Override
    protected AABB makeBoundingBox() {
        AABB box = super.makeBoundingBox();
        StockKeeperNpcOffset offset = this.getPositionOffset();
        if (offset.x() == 0.0F && offset.y() == 0.0F && offset.z() == 0.0F) {
            return box;
        }
        return box.move(offset.x(), offset.y(), offset.z());
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (StockKeeperNpcInteractions.tryEquipHeadItem(player, this, hand)) {
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Returning false reports that no damage was taken, so no health loss or hurt reaction
        // happens while invulnerability is active.
        if (StockKeeperMobSettings.isInvulnerabilityActive(this)) {
            return false;
        }
        return super.hurt(source, amount);
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        ItemStack head = this.getItemBySlot(EquipmentSlot.HEAD);
        if (!head.isEmpty()) {
            this.spawnAtLocation(head);
            this.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        }
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
    }

    public StockKeeperNpcPose getNpcPose() {
        // Builds the pose from the six synced rotations, so it reflects the latest synced values
        // on either side.
        return new StockKeeperNpcPose(
            this.entityData.get(DATA_HEAD_POSE),
            this.entityData.get(DATA_BODY_POSE),
            this.entityData.get(DATA_LEFT_ARM_POSE),
            this.entityData.get(DATA_RIGHT_ARM_POSE),
            this.entityData.get(DATA_LEFT_LEG_POSE),
            this.entityData.get(DATA_RIGHT_LEG_POSE)
        );
    }

    public void setNpcPose(StockKeeperNpcPose pose) {
        this.entityData.set(DATA_HEAD_POSE, pose.head());
        this.entityData.set(DATA_BODY_POSE, pose.body());
        this.entityData.set(DATA_LEFT_ARM_POSE, pose.leftArm());
        this.entityData.set(DATA_RIGHT_ARM_POSE, pose.rightArm());
        this.entityData.set(DATA_LEFT_LEG_POSE, pose.leftLeg());
        this.entityData.set(DATA_RIGHT_LEG_POSE, pose.rightLeg());
    }

    /**
     * The order is preset id, then pose, then zeroed part positions. After this call all three
     * describe the same preset.
     */
    public void applyPreset(StockKeeperNpcPose.Preset preset) {
        this.setActivePreset(preset.ordinal());
        this.setNpcPose(preset.pose());
        this.applyPresetDefaultPositions(preset);
    }

    private void applyPresetDefaultPositions(StockKeeperNpcPose.Preset preset) {
        // Every part position is reset to zero whichever preset is passed.
        Rotations zero = new Rotations(0.0F, 0.0F, 0.0F);
        this.setPartPos(Part.HEAD, zero);
        this.setPartPos(Part.BODY, zero);
        this.setPartPos(Part.LEFT_ARM, zero);
        this.setPartPos(Part.RIGHT_ARM, zero);
        this.setPartPos(Part.LEFT_LEG, zero);
        this.setPartPos(Part.RIGHT_LEG, zero);
    }

    public int getActivePreset() {
        return this.entityData.get(DATA_ACTIVE_PRESET);
    }

    public void setActivePreset(int presetId) {
        this.entityData.set(DATA_ACTIVE_PRESET, presetId);
    }

    /**
     * Compares the stored int with the CROUCHING ordinal, so CUSTOM_PRESET and every other preset
     * return false.
     */
    public boolean isCrouchingPreset() {
        return this.getActivePreset() == StockKeeperNpcPose.Preset.CROUCHING.ordinal();
    }

    public void setPartPose(Part part, Rotations rotations) {
        // This switch statement has no default branch, so a new Part constant added without a case
        // here would be silently ignored, whereas the switch expressions in the getters would stop
        // compiling.
        switch (part) {
            case HEAD -> this.entityData.set(DATA_HEAD_POSE, rotations);
            case BODY -> this.entityData.set(DATA_BODY_POSE, rotations);
            case LEFT_ARM -> this.entityData.set(DATA_LEFT_ARM_POSE, rotations);
            case RIGHT_ARM -> this.entityData.set(DATA_RIGHT_ARM_POSE, rotations);
            case LEFT_LEG -> this.entityData.set(DATA_LEFT_LEG_POSE, rotations);
            case RIGHT_LEG -> this.entityData.set(DATA_RIGHT_LEG_POSE, rotations);
        }
    }

    public Rotations getPartPose(Part part) {
        return switch (part) {
            case HEAD -> this.entityData.get(DATA_HEAD_POSE);
            case BODY -> this.entityData.get(DATA_BODY_POSE);
            case LEFT_ARM -> this.entityData.get(DATA_LEFT_ARM_POSE);
            case RIGHT_ARM -> this.entityData.get(DATA_RIGHT_ARM_POSE);
            case LEFT_LEG -> this.entityData.get(DATA_LEFT_LEG_POSE);
            case RIGHT_LEG -> this.entityData.get(DATA_RIGHT_LEG_POSE);
        };
    }

    public void setPartPos(Part part, Rotations pos) {
        switch (part) {
            case HEAD -> this.entityData.set(DATA_HEAD_POS, pos);
            case BODY -> this.entityData.set(DATA_BODY_POS, pos);
            case LEFT_ARM -> this.entityData.set(DATA_LEFT_ARM_POS, pos);
            case RIGHT_ARM -> this.entityData.set(DATA_RIGHT_ARM_POS, pos);
            case LEFT_LEG -> this.entityData.set(DATA_LEFT_LEG_POS, pos);
            case RIGHT_LEG -> this.entityData.set(DATA_RIGHT_LEG_POS, pos);
        }
    }

    public Rotations getPartPos(Part part) {
        return switch (part) {
            case HEAD -> this.entityData.get(DATA_HEAD_POS);
            case BODY -> this.entityData.get(DATA_BODY_POS);
            case LEFT_ARM -> this.entityData.get(DATA_LEFT_ARM_POS);
            case RIGHT_ARM -> this.entityData.get(DATA_RIGHT_ARM_POS);
            case LEFT_LEG -> this.entityData.get(DATA_LEFT_LEG_POS);
            case RIGHT_LEG -> this.entityData.get(DATA_RIGHT_LEG_POS);
        };
    }

    public boolean isLinkedToTicker() {
        return StockKeeperNpcSupport.isLinkedStockKeeper(this);
    }

    public String getSkinOwner() {
        return this.entityData.get(DATA_SKIN_OWNER);
    }

    public void setSkinOwner(@Nullable String username) {
        // Null is stored as "" and names are trimmed, so " Name " and "Name" end up as the same
        // value.
        this.entityData.set(DATA_SKIN_OWNER, username == null ? "" : username.trim());
    }

    public StockKeeperNpcOffset getPositionOffset() {
        return new StockKeeperNpcOffset(
            this.entityData.get(DATA_OFFSET_X),
            this.entityData.get(DATA_OFFSET_Y),
            this.entityData.get(DATA_OFFSET_Z),
            this.entityData.get(DATA_OFFSET_Y_ROT)
        );
    }

    public void setPositionOffset(StockKeeperNpcOffset offset) {
        // The four components are stored one by one, and the cache is set to the same values so
        // the next tick does not reprocess this change. refreshDimensions then moves the bounding
        // box, and the rotation offset is applied straight away.
        StockKeeperNpcOffset clamped = new StockKeeperNpcOffset(offset.x(), offset.y(), offset.z(), offset.yRot());
        this.entityData.set(DATA_OFFSET_X, clamped.x());
        this.entityData.set(DATA_OFFSET_Y, clamped.y());
        this.entityData.set(DATA_OFFSET_Z, clamped.z());
        this.entityData.set(DATA_OFFSET_Y_ROT, clamped.yRot());
        this.cachedOffset = clamped;
        this.refreshDimensions();
        StockKeeperMobSettings.applyRotationOffset(this, clamped);
    }

    public boolean isSkipRenderOffset() {
        return this.skipRenderOffset;
    }

    public void setSkipRenderOffset(boolean skip) {
        this.skipRenderOffset = skip;
    }

    public boolean isLookAtPlayer() {
        return this.entityData.get(DATA_LOOK_AT_PLAYER);
    }

    public void setLookAtPlayer(boolean lookAtPlayer) {
        this.entityData.set(DATA_LOOK_AT_PLAYER, lookAtPlayer);
    }

    public boolean isIdleAnimation() {
        return this.entityData.get(DATA_IDLE_ANIMATION);
    }

    public void setIdleAnimation(boolean idleAnimation) {
        this.entityData.set(DATA_IDLE_ANIMATION, idleAnimation);
    }

    /**
     * Declaration order matters only to the switches above, which must list every constant; each
     * part maps to one rotation accessor and one position accessor.
     */
    public enum Part {
        HEAD,
        BODY,
        LEFT_ARM,
        RIGHT_ARM,
        LEFT_LEG,
        RIGHT_LEG
    }
}
