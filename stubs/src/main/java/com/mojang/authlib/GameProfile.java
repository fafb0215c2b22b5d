// Stand-in.
package com.mojang.authlib;

import java.util.*;

/**
 * Carries no property map, unlike authlib's GameProfile, whose properties hold the skin textures.
 */
public record GameProfile(UUID getId, String getName) {
}
