// Stand-in.
package net.minecraft.core;

import java.nio.charset.*;
import java.util.*;

public final class UUIDUtil {
	public static UUID createOfflinePlayerUUID(String name) { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
}
