// Stand-in for Minecraft's profile lookup by name, a sign-in service: it never finds a profile.
package net.minecraft.world.level.block.entity;

import com.mojang.authlib.*;
import java.util.*;
import java.util.concurrent.*;

public class SkullBlockEntity {
	public static CompletableFuture<Optional<GameProfile>> fetchGameProfile(String name) { return CompletableFuture.completedFuture(Optional.empty()); }
}
