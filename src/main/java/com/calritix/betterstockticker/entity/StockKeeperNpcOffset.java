package com.calritix.betterstockticker.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.Mth;

/**
 * Where the NPC is drawn and boxed relative to its position, in blocks, and its extra yaw in
 * degrees. Values are clamped to the ranges the position section offers.
 */
public record StockKeeperNpcOffset(float x, float y, float z, float yRot) {
    public static final float MAX_DISTANCE = 2.0F;
    public static final float MAX_Y_ROT = 180.0F;
    public static final StockKeeperNpcOffset ZERO = new StockKeeperNpcOffset(0.0F, 0.0F, 0.0F, 0.0F);

    public static final StreamCodec<RegistryFriendlyByteBuf, StockKeeperNpcOffset> STREAM_CODEC = StreamCodec.of(
            (buf, offset) -> {
                buf.writeFloat(offset.x());
                buf.writeFloat(offset.y());
                buf.writeFloat(offset.z());
                buf.writeFloat(offset.yRot());
            },
            buf -> new StockKeeperNpcOffset(buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat()));

    public StockKeeperNpcOffset {
        x = Mth.clamp(x, -MAX_DISTANCE, MAX_DISTANCE);
        y = Mth.clamp(y, -MAX_DISTANCE, MAX_DISTANCE);
        z = Mth.clamp(z, -MAX_DISTANCE, MAX_DISTANCE);
        yRot = Mth.clamp(yRot, -MAX_Y_ROT, MAX_Y_ROT);
    }

    public void writeToTag(CompoundTag tag) {
        tag.putFloat("OffsetX", x);
        tag.putFloat("OffsetY", y);
        tag.putFloat("OffsetZ", z);
        tag.putFloat("OffsetYRot", yRot);
    }

    /** Missing keys read as zero. */
    public static StockKeeperNpcOffset fromTag(CompoundTag tag) {
        return new StockKeeperNpcOffset(tag.getFloat("OffsetX"), tag.getFloat("OffsetY"), tag.getFloat("OffsetZ"), tag.getFloat("OffsetYRot"));
    }
}
