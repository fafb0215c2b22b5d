/*
 * Turns a newly placed entity toward the nearest player within eight blocks, who is taken for its
 * placer, and sets yaw, body and head rotation together.
 */
package com.calritix.betterstockticker.keeper;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public final class StockKeeperSpawnFacing {
    /** A player this close is taken for the one who placed the entity. */
    private static final double PLACER_RANGE = 8.0;

    private StockKeeperSpawnFacing() {
    }

    @Nullable
    public static Player findNearbyPlacer(ServerLevelAccessor level, Entity entity) {
        return level.getNearestPlayer(entity, PLACER_RANGE);
    }

    public static void faceTowardPlayer(Entity entity, Player player) {
        double dx = player.getX() - entity.getX();
        double dz = player.getZ() - entity.getZ();
        // atan2 gives the angle from +x toward +z, and subtracting 90 converts it to Minecraft
        // yaw, where 0 faces +z. Example: a player due +z gives 90 - 90 = 0.
        float yaw = Mth.wrapDegrees((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        entity.setYRot(yaw);
        entity.setYBodyRot(yaw);
        entity.setYHeadRot(yaw);
    }
}
