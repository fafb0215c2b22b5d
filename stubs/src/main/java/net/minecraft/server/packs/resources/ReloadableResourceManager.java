// Stand-in.
package net.minecraft.server.packs.resources;

import java.util.*;

public class ReloadableResourceManager implements ResourceManager {
	private final List<PreparableReloadListener> listeners = new ArrayList<>();
	public void registerReloadListener(PreparableReloadListener listener) { listeners.add(listener); }
	public List<PreparableReloadListener> listeners() { return listeners; }
}
