package com.calritix.betterstockticker.mixin;

import com.calritix.betterstockticker.BetterStockTicker;
import com.calritix.betterstockticker.advancement.UpTickTrigger;
import com.calritix.betterstockticker.block.StockTickerBlocks;
import com.mojang.logging.LogUtils;
import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlockEntity;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets Blaze Burners find an adjacent Stock Ticker in any direction
 * and grants the up_tick advancement for a ticker between two heaters.
 */
@Mixin(BlazeBurnerBlockEntity.class)
public class BlazeBurnerBlockEntityMixin {

    @Unique
    private static final Logger LOGGER = LogUtils.getLogger();

    // Replace method body to find a Stock Ticker in any of the six directions.
    @Inject(method = "getStockTicker", at = @At("HEAD"), cancellable = true, remap = false)
    private static void betterstockticker$getStockTicker(LevelAccessor level, BlockPos pos, CallbackInfoReturnable<StockTickerBlockEntity> cir) {
        // Direction.values() runs DOWN, UP, NORTH, SOUTH, WEST, EAST. When several tickers are
        // adjacent, the first match in that order wins.
        for (Direction side : Direction.values()) {
            BlockPos tickerPos = pos.relative(side);
            if (StockTickerBlocks.isStockTickerState(level.getBlockState(tickerPos))) {
                // A ticker block state whose block entity is not a StockTickerBlockEntity is
                // skipped, and the search moves on.
                if (level.getBlockEntity(tickerPos) instanceof StockTickerBlockEntity stbe) {
                    cir.setReturnValue(stbe);
                    cir.cancel();
                    return;
                }
            }
        }
        // Cancels with null so the original lookup never runs, even when no ticker is adjacent.
        cir.setReturnValue(null);
        cir.cancel();
    }

    /**
     * Kept only in memory on this instance. stockKeeper is therefore set at most once per
     * instance, on the first tick a ticker is found.
     */
    @Unique
    private boolean betterstockticker$initialized = false;

    // Set the stockKeeper flag once, as soon as a Stock Ticker is found next to the burner
    @Inject(method = "tick", at = @At("HEAD"), remap = false)
    private void betterstockticker$onTick(CallbackInfo ci) {
        BlazeBurnerBlockEntity self = (BlazeBurnerBlockEntity) (Object) this;
        LevelAccessor level = self.getLevel();
        if (level == null) return;

        // This runs every tick. Without an adjacent ticker, the burner's stockKeeper flag is left
        // untouched.
        StockTickerBlockEntity ticker = BlazeBurnerBlockEntity.getStockTicker(level, self.getBlockPos());
        if (ticker == null) return;

        if (!betterstockticker$initialized) {
            betterstockticker$initialized = true;
            self.stockKeeper = true;
            LOGGER.info("BETTERSTOCKTICKER: set stockKeeper early for burner at {}", self.getBlockPos());
        }

        // Check for up_tick advancement (another heater on the far side of the Stock Ticker)
        if (level instanceof ServerLevel serverLevel) {
            BlockPos tickerPos = ticker.getBlockPos();

            // Figure out which direction the stock ticker is relative to the burner
            Direction directionToTicker = null;
            // tickerPos comes from a neighbour lookup, so one of the six offsets should match it.
            for (Direction dir : Direction.values()) {
                if (self.getBlockPos().relative(dir).equals(tickerPos)) {
                    directionToTicker = dir;
                    break;
                }
            }
            if (directionToTicker == null) return;

            // One more step in the same direction reaches the far side of the ticker. Example: a
            // burner at y=64 under a ticker at y=65 checks y=66.
            BlockPos beyondTicker = tickerPos.relative(directionToTicker);
            boolean hasHeaterBeyond = AllBlockEntityTypes.HEATER.is(level.getBlockEntity(beyondTicker));
            if (!hasHeaterBeyond) return;

            // Dimension id plus packed position keeps equal coordinates in different dimensions
            // apart.
            String setupKey = serverLevel.dimension().location() + "/" + tickerPos.asLong();

            AdvancementHolder holder = serverLevel.getServer().getAdvancements().get(
                ResourceLocation.fromNamespaceAndPath("betterstockticker", "up_tick"));
            if (holder == null) return;

            // Check if any players still need to earn this advancement
            boolean anyPlayerNeedsIt = false;
            // Only players in this same level are counted.
            for (ServerPlayer player : serverLevel.getServer().getPlayerList().getPlayers()) {
                if (player.level() == serverLevel) {
                    if (!player.getAdvancements().getOrStartProgress(holder).isDone()) {
                        anyPlayerNeedsIt = true;
                        break;
                    }
                }
            }

            // Dropping the key once everyone has the advancement lets the setup fire again for a
            // player who joins later without it.
            if (!anyPlayerNeedsIt) {
                // All players have it, clean up tracking
                BetterStockTicker.UP_TICK_SETUPS_HANDLED.remove(setupKey);
                return;
            }

            // Dedup: only trigger once per physical setup
            if (!BetterStockTicker.UP_TICK_SETUPS_HANDLED.add(setupKey)) return;

            LOGGER.info("BETTERSTOCKTICKER: Both above and below! Triggering up_tick advancement");

            // Grant advancement to all players who haven't earned it yet
            for (ServerPlayer player : serverLevel.getServer().getPlayerList().getPlayers()) {
                if (player.level() == serverLevel) {
                    if (!player.getAdvancements().getOrStartProgress(holder).isDone()) {
                        UpTickTrigger.INSTANCE.trigger(player);
                        // Sends the advancement change right away instead of waiting for the next
                        // flush.
                        player.getAdvancements().flushDirty(player);
                    }
                }
            }
        }
    }
}
