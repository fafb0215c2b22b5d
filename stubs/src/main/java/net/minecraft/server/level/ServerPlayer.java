// Stand-in for Minecraft: the one player; opening a menu also builds its client menu and screen.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, profile); this.server = server; }

	public PlayerAdvancements getAdvancements() { return advancements; }
	@Override public ServerLevel level() { return (ServerLevel) super.level(); }
	@Override public void tick() { super.tick(); if (!containerMenu.stillValid(this)) closeContainer(); }

	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		if (containerMenu != inventoryMenu) closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null) return OptionalInt.empty();
		containerMenu = menu;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(buf);
		// Builds the screen directly on the client singleton; Minecraft sends an open-screen
		// packet with this buffer instead.
		MenuScreens.create(menu.getType(), Minecraft.getInstance(), containerCounter, provider.getDisplayName(), buf);
		return OptionalInt.of(containerCounter);
	}

	@Override
	public void closeContainer() {
		super.closeContainer();
		// Closes the screen directly, where Minecraft sends a close packet.
		if (Minecraft.getInstance().screen != null) Minecraft.getInstance().setScreen(null);
	}
}
