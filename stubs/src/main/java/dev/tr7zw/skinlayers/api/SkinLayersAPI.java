// Stand-in for the 3D skin layers mod: its API entry point; a mesh here only records the region it was built from.
package dev.tr7zw.skinlayers.api;

public class SkinLayersAPI {
	private record RegionMesh(int width, int height, int depth, int u, int v, boolean topPivot, float rotationOffset) implements Mesh {
	}

	private static final MeshHelper MESH_HELPER = (skin, w, h, d, u, v, topPivot, rot) -> new RegionMesh(w, h, d, u, v, topPivot, rot);

	public static MeshHelper getMeshHelper() { return MESH_HELPER; }
}
