// Stand-in.
package net.minecraft.server.level;

import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }
	public MinecraftServer getServer() { return server; }
	@Override public ServerLevel getLevel() { return this; }
	/**
	 * Also joins the player list, which Minecraft does in PlayerList instead.
	 */
	public boolean addNewPlayer(ServerPlayer player) { server.getPlayerList().getPlayers().add(player); return addFreshEntity(player); }
}
