// Stand-in for Minecraft: the default skins, picked from a player id (two here: wide and slim).
package net.minecraft.client.resources;

import java.util.*;
import net.minecraft.resources.*;

public class DefaultPlayerSkin {
	private static final PlayerSkin WIDE = new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png"), PlayerSkin.Model.WIDE);
	private static final PlayerSkin SLIM = new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/slim/alex.png"), PlayerSkin.Model.SLIM);
	public static PlayerSkin getDefaultSkin() { return WIDE; }
	public static PlayerSkin get(UUID id) { return (id.hashCode() & 1) == 0 ? WIDE : SLIM; }
}
