// Stand-in.
package dev.tr7zw.skinlayers.api;

import com.mojang.blaze3d.platform.*;

public interface MeshHelper {
	Mesh create3DMesh(NativeImage skin, int width, int height, int depth, int textureU, int textureV, boolean topPivot, float rotationOffset);
}
