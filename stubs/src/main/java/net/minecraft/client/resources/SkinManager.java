// Stand-in for Minecraft: skins by profile; with no skin service every profile gets its default skin, as offline.
package net.minecraft.client.resources;

import com.mojang.authlib.*;

public class SkinManager {
	public PlayerSkin getInsecureSkin(GameProfile profile) { return DefaultPlayerSkin.get(profile.getId()); }
}
