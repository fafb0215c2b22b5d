// Stand-in.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;
import net.minecraft.core.*;

public class FriendlyByteBuf {
	protected final ByteBuf source;
	public FriendlyByteBuf(ByteBuf source) { this.source = source; }
	public boolean readBoolean() { return source.readBoolean(); }
	public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }
	public float readFloat() { return source.readFloat(); }
	public FriendlyByteBuf writeFloat(float v) { source.writeFloat(v); return this; }
	public int readVarInt() {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = source.readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
			if (shift >= 28) throw new IllegalStateException("VarInt too big");
		}
	}
	public FriendlyByteBuf writeVarInt(int v) {
		while ((v & ~0x7F) != 0) { source.writeByte(v & 0x7F | 0x80); v >>>= 7; }
		source.writeByte(v);
		return this;
	}
	public String readUtf(int maxLength) {
		String s = source.readCharSequence(readVarInt(), StandardCharsets.UTF_8).toString();
		// Minecraft throws DecoderException here and checks the byte count before reading.
		if (s.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
		return s;
	}
	public FriendlyByteBuf writeUtf(String s, int maxLength) {
		if (s.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		source.writeBytes(bytes);
		return this;
	}
	/**
	 * Three ints here; Minecraft packs the position into one long, so the byte layouts differ.
	 */
	public BlockPos readBlockPos() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }
	public FriendlyByteBuf writeBlockPos(BlockPos pos) { source.writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()); return this; }
	public int readableBytes() { return source.readableBytes(); }
}
