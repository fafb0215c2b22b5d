package com.calritix.betterstockticker.keeper;

import com.calritix.betterstockticker.entity.StockKeeperNpcOffset;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/**
 * The config flags of a stock-keeper mob or NPC, kept in the entity's persistent data.
 */
public record StockKeeperMobSettings(boolean noAi, boolean silent, boolean invulnerable, boolean lookAtPlayer) {
    private static final String TAG = "BetterStockTickerKeeper";
    /** The yaw offset last added to the entity, so that the next one replaces it. */
    private static final String APPLIED_Y_ROT = "BetterStockTickerYRotOffset";

    /** Entities never configured report what they currently do. */
    public static StockKeeperMobSettings read(Entity entity) {
        if (!entity.getPersistentData().contains(TAG)) {
            return new StockKeeperMobSettings(entity instanceof Mob mob && mob.isNoAi(), entity.isSilent(), entity.isInvulnerable(), false);
        }
        CompoundTag tag = entity.getPersistentData().getCompound(TAG);
        return new StockKeeperMobSettings(tag.getBoolean("NoAi"), tag.getBoolean("Silent"), tag.getBoolean("Invulnerable"), tag.getBoolean("LookAtPlayer"));
    }

    /** Stores the settings and applies the first three to the entity. */
    public static void save(Entity entity, StockKeeperMobSettings settings) {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("NoAi", settings.noAi());
        tag.putBoolean("Silent", settings.silent());
        tag.putBoolean("Invulnerable", settings.invulnerable());
        tag.putBoolean("LookAtPlayer", settings.lookAtPlayer());
        entity.getPersistentData().put(TAG, tag);
        if (entity instanceof Mob mob) {
            mob.setNoAi(settings.noAi());
        }
        entity.setSilent(settings.silent());
        entity.setInvulnerable(settings.invulnerable());
    }

    public static boolean isInvulnerabilityActive(Entity entity) {
        return read(entity).invulnerable();
    }

    /**
     * Turns the entity by the offset's yaw on top of its placed facing. The previous offset is
     * taken off first, so applying the same offset again changes nothing.
     */
    public static void applyRotationOffset(Entity entity, StockKeeperNpcOffset offset) {
        CompoundTag data = entity.getPersistentData();
        float yaw = Mth.wrapDegrees(entity.getYRot() - data.getFloat(APPLIED_Y_ROT) + offset.yRot());
        data.putFloat(APPLIED_Y_ROT, offset.yRot());
        entity.setYRot(yaw);
        entity.setYBodyRot(yaw);
        entity.setYHeadRot(yaw);
    }
}
