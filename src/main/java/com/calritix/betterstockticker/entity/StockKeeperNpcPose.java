package com.calritix.betterstockticker.entity;

import net.minecraft.core.Rotations;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * Rotations in degrees of the six body parts, as an armor stand keeps them.
 */
public record StockKeeperNpcPose(Rotations head, Rotations body, Rotations leftArm, Rotations rightArm, Rotations leftLeg, Rotations rightLeg) {
    /**
     * The standing preset's pose, which new NPCs start on. Preset.STANDING refers to this constant
     * rather than the other way round, so either class can be loaded first.
     */
    public static final StockKeeperNpcPose DEFAULT = new StockKeeperNpcPose(
            new Rotations(0.0F, 0.0F, 0.0F), new Rotations(0.0F, 0.0F, 0.0F),
            new Rotations(0.0F, 0.0F, -5.0F), new Rotations(0.0F, 0.0F, 5.0F),
            new Rotations(0.0F, 0.0F, 0.0F), new Rotations(0.0F, 0.0F, 0.0F));
    /**
     * The crouch pose that saves written before presets existed carry. It differs from the
     * current crouching preset, which replaces it on load.
     */
    private static final StockKeeperNpcPose LEGACY_CROUCH = new StockKeeperNpcPose(
            new Rotations(0.0F, 0.0F, 0.0F), new Rotations(30.0F, 0.0F, 0.0F),
            new Rotations(-30.0F, 0.0F, 0.0F), new Rotations(-30.0F, 0.0F, 0.0F),
            new Rotations(-30.0F, 0.0F, 0.0F), new Rotations(-30.0F, 0.0F, 0.0F));

    public static final StreamCodec<RegistryFriendlyByteBuf, StockKeeperNpcPose> STREAM_CODEC = StreamCodec.of(
            (buf, pose) -> {
                for (Rotations part : pose.parts()) {
                    buf.writeFloat(part.getX());
                    buf.writeFloat(part.getY());
                    buf.writeFloat(part.getZ());
                }
            },
            buf -> {
                Rotations[] parts = new Rotations[6];
                for (int i = 0; i < parts.length; i++) {
                    parts[i] = new Rotations(buf.readFloat(), buf.readFloat(), buf.readFloat());
                }
                return new StockKeeperNpcPose(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]);
            });

    private static final String[] KEYS = { "Head", "Body", "LeftArm", "RightArm", "LeftLeg", "RightLeg" };

    private Rotations[] parts() {
        return new Rotations[] { head, body, leftArm, rightArm, leftLeg, rightLeg };
    }

    /** Ordinals are saved as ActivePreset, so new presets go at the end. */
    public enum Preset {
        STANDING(DEFAULT),
        CROUCHING(new StockKeeperNpcPose(
                new Rotations(0.0F, 0.0F, 0.0F), new Rotations(28.0F, 0.0F, 0.0F),
                new Rotations(23.0F, 0.0F, -5.0F), new Rotations(23.0F, 0.0F, 5.0F),
                new Rotations(0.0F, 0.0F, 0.0F), new Rotations(0.0F, 0.0F, 0.0F)));

        private final StockKeeperNpcPose pose;

        Preset(StockKeeperNpcPose pose) {
            this.pose = pose;
        }

        public StockKeeperNpcPose pose() {
            return pose;
        }
    }

    public void writeToTag(CompoundTag tag) {
        CompoundTag pose = new CompoundTag();
        Rotations[] parts = parts();
        for (int i = 0; i < KEYS.length; i++) {
            pose.put(KEYS[i], parts[i].save());
        }
        tag.put("Pose", pose);
    }

    /** A missing pose, or a missing part, reads back as the default. */
    public static StockKeeperNpcPose fromTag(CompoundTag tag) {
        CompoundTag pose = tag.getCompound("Pose");
        Rotations[] parts = DEFAULT.parts();
        for (int i = 0; i < KEYS.length; i++) {
            if (pose.contains(KEYS[i], Tag.TAG_LIST)) {
                parts[i] = new Rotations(pose.getList(KEYS[i], Tag.TAG_FLOAT));
            }
        }
        return new StockKeeperNpcPose(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]);
    }

    public static void writePartPos(CompoundTag tag, String key, Rotations pos) {
        tag.put(key, pos.save());
    }

    /** A missing key reads as zero. */
    public static Rotations readPartPos(CompoundTag tag, String key) {
        return tag.contains(key, Tag.TAG_LIST) ? new Rotations(tag.getList(key, Tag.TAG_FLOAT)) : new Rotations(0.0F, 0.0F, 0.0F);
    }

    public static boolean isLegacyCrouchPose(StockKeeperNpcPose pose) {
        return LEGACY_CROUCH.equals(pose);
    }
}
