// Stand-in.
package dev.tr7zw.skinlayers.api;

public interface Mesh {
}
