// Stand-in for the 3D skin layers mod.
package dev.tr7zw.skinlayers.api;

public interface Mesh {
}
