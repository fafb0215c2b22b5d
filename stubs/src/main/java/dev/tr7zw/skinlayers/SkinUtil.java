// Stand-in for the 3D skin layers mod: reads a loaded skin texture (the stand-in has no pixels, only the 64x64 size).
package dev.tr7zw.skinlayers;

import com.mojang.blaze3d.platform.*;
import net.minecraft.resources.*;

public class SkinUtil {
	public static NativeImage getTexture(ResourceLocation resourceLocation, Object textureSource) { return resourceLocation == null ? null : new NativeImage(64, 64, true); }
}
