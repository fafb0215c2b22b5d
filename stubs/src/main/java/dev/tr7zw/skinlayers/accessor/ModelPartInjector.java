// Stand-in.
package dev.tr7zw.skinlayers.accessor;

import dev.tr7zw.skinlayers.api.*;

public interface ModelPartInjector {
	void setInjectedMesh(Mesh mesh, OffsetProvider offsetProvider);
	Mesh getInjectedMesh();
}
