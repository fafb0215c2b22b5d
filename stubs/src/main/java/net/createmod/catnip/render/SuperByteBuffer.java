// Stand-in.
package net.createmod.catnip.render;

public class SuperByteBuffer {
}
