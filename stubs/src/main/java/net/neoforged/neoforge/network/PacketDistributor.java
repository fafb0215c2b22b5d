// Stand-in for NeoForge: sends a payload to the server, which is this JVM: encode, decode, handle.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import java.util.concurrent.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		handle(payload);
		for (CustomPacketPayload p : payloads) handle(p);
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void handle(T payload) {
		PayloadRegistrar.Registration<T> reg = (PayloadRegistrar.Registration<T>) PayloadRegistrar.TO_SERVER.get(payload.type().id());
		if (reg == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
		((net.minecraft.network.codec.StreamEncoder<RegistryFriendlyByteBuf, T>) reg.codec()).encode(buf, payload);
		T received = ((net.minecraft.network.codec.StreamDecoder<RegistryFriendlyByteBuf, T>) reg.codec()).decode(buf);
		Player sender = Minecraft.getInstance().player;
		reg.handler().handle(received, new IPayloadContext() {
			@Override public Player player() { return sender; }
			// Runs the task at once on the caller's thread, unlike NeoForge, which queues it for
			// the main thread.
			@Override public CompletableFuture<Void> enqueueWork(Runnable task) { task.run(); return CompletableFuture.completedFuture(null); }
		});
	}
}
