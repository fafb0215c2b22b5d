// Stand-in.
package net.minecraft.network.syncher;

import net.minecraft.core.*;

public final class EntityDataSerializers {
	/**
	 * Markers that encode nothing; Minecraft's serializers write and read values.
	 */
	public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() { };
	public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() { };
	public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() { };
	public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>() { };
	public static final EntityDataSerializer<Rotations> ROTATIONS = new EntityDataSerializer<>() { };
}
