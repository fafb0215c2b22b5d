// Stand-in.
package net.createmod.ponder.api.registration;

public interface PonderPlugin {
	String getModId();
}
