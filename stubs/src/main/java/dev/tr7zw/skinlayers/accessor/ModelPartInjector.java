// Stand-in for the 3D skin layers mod.
package dev.tr7zw.skinlayers.accessor;

import dev.tr7zw.skinlayers.api.*;

public interface ModelPartInjector {
	void setInjectedMesh(Mesh mesh, OffsetProvider offsetProvider);
	Mesh getInjectedMesh();
	OffsetProvider getOffsetProvider();
}
