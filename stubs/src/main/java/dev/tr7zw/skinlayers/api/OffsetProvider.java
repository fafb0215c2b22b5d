// Stand-in.
package dev.tr7zw.skinlayers.api;

public enum OffsetProvider { HEAD, BODY, LEFT_ARM, LEFT_ARM_SLIM, RIGHT_ARM, RIGHT_ARM_SLIM, LEFT_LEG, RIGHT_LEG }
