// Stand-in.
package net.createmod.ponder.foundation;

import java.util.*;
import java.util.stream.*;
import net.createmod.ponder.api.registration.*;

public class PonderIndex {
	private static final List<PonderPlugin> PLUGINS = new ArrayList<>();
	public static void addPlugin(PonderPlugin plugin) { PLUGINS.add(plugin); }
	public static Stream<PonderPlugin> getAllPlugins() { return PLUGINS.stream(); }
}
