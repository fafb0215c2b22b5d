// Stand-in for Catnip.
package net.createmod.catnip.render;

public class SuperByteBuffer {
}
