// Stand-in for the 3D skin layers mod: its API entry point; a mesh here is an empty marker.
package dev.tr7zw.skinlayers.api;

public class SkinLayersAPI {
	private static final MeshHelper MESH_HELPER = (skin, w, h, d, u, v, topPivot, rot) -> new Mesh() { };

	public static MeshHelper getMeshHelper() { return MESH_HELPER; }
}
