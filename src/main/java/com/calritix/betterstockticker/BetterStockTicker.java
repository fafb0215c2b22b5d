/*
 * Wires the mod into the loader and handles three kinds of world interaction. The constructor
 * attaches every deferred register to the mod bus, adds the up_tick trigger, and hooks listeners
 * on both the mod bus and the game bus. Sneak-clicking a keeper with an empty hand opens one of
 * two config menus. The server writes the entity id and the current settings into the open buffer,
 * which the client menu reads back. Each tick, seated keepers can turn toward the nearest player,
 * and using a Blaze Burner on a Stock Ticker swaps that ticker for a Stock Keeper block.
 */
package com.calritix.betterstockticker;

import com.calritix.betterstockticker.advancement.UpTickTrigger;
import com.calritix.betterstockticker.entity.StockKeeperNpcEntity;
import com.calritix.betterstockticker.keeper.StockKeeperMobSettings;
import com.calritix.betterstockticker.keeper.StockKeeperMobSupport;
import com.calritix.betterstockticker.keeper.StockKeeperSpawnFacing;
import com.calritix.betterstockticker.menu.StockKeeperMobConfigMenu;
import com.calritix.betterstockticker.menu.StockKeeperNpcConfigMenu;
import com.calritix.betterstockticker.network.StockKeeperMobConfigPacket;
import com.calritix.betterstockticker.network.StockKeeperNpcConfigPacket;
import com.simibubi.create.AllBlocks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's entry point. The loader constructs it with the mod event bus.
 */
@Mod(BetterStockTicker.MOD_ID)
public final class BetterStockTicker {
    public static final String MOD_ID = "betterstockticker";
    /**
     * Heater-ticker-heater setups that already granted up_tick, keyed by dimension and packed
     * ticker position. Kept in memory only.
     */
    public static final Set<String> UP_TICK_SETUPS_HANDLED = ConcurrentHashMap.newKeySet();

    /**
     * Holds only the up_tick criterion trigger, under this mod's namespace.
     */
    private static final DeferredRegister<CriterionTrigger<?>> TRIGGERS = DeferredRegister.create(Registries.TRIGGER_TYPE, MOD_ID);

    /**
     * Registry contents go on the mod bus, which the loader passes in. Interaction and tick
     * handlers go on NeoForge.EVENT_BUS, because those are game events.
     */
    public BetterStockTicker(IEventBus modBus) {
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntityTypes.BLOCK_ENTITY_TYPES.register(modBus);
        ModEntityTypes.ENTITY_TYPES.register(modBus);
        ModMenuTypes.MENUS.register(modBus);
        // The entry is added before the register is attached to the bus. Its supplier always hands
        // back the one shared UpTickTrigger.INSTANCE.
        TRIGGERS.register("up_tick", () -> UpTickTrigger.INSTANCE);
        TRIGGERS.register(modBus);
        modBus.addListener(BetterStockTicker::registerAttributes);
        modBus.addListener(BetterStockTicker::registerPayloads);
        NeoForge.EVENT_BUS.addListener(BetterStockTicker::openConfigMenu);
        NeoForge.EVENT_BUS.addListener(BetterStockTicker::upgradeStockTicker);
        NeoForge.EVENT_BUS.addListener(BetterStockTicker::lookAtNearestPlayer);
    }

    /**
     * A living entity type needs a default attribute set, and this entry gives the NPC type its
     * set.
     */
    private static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntityTypes.STOCK_KEEPER_NPC.get(), StockKeeperNpcEntity.createAttributes().build());
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Both payloads go from client to server only, under payload version "1". Their handle
        // methods run when a packet arrives.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(StockKeeperNpcConfigPacket.TYPE, StockKeeperNpcConfigPacket.STREAM_CODEC, StockKeeperNpcConfigPacket::handle);
        registrar.playToServer(StockKeeperMobConfigPacket.TYPE, StockKeeperMobConfigPacket.STREAM_CODEC, StockKeeperMobConfigPacket::handle);
    }

    /**
     * Sneak-right-clicking with an empty hand opens the config menu of a Stock Keeper NPC or of a
     * seated stock-keeper mob. Any other click goes on to the entity's own interaction.
     */
    private static void openConfigMenu(PlayerInteractEvent.EntityInteract event) {
        // Both sides run this same check, so client and server cancel exactly the same clicks.
        if (!event.getEntity().isShiftKeyDown() || !event.getItemStack().isEmpty()) {
            return;
        }
        // This branch must stay ahead of the LivingEntity branch below. The NPC is a LivingEntity
        // too, so it would otherwise be caught there.
        if (event.getTarget() instanceof StockKeeperNpcEntity npc) {
            // Only the server opens the menu. The client just falls through to the cancel at the
            // end.
            if (event.getEntity() instanceof ServerPlayer player) {
                // Settings are read once, when the menu opens, and are captured by both the server
                // menu and the buffer writer.
                StockKeeperMobSettings settings = StockKeeperMobSettings.read(npc);
                // The client menu reads the entity id first, then what writeInitialState writes.
                player.openMenu(new SimpleMenuProvider((id, inv, p) -> new StockKeeperNpcConfigMenu(id, inv, npc, settings),
                        Component.translatable("gui.betterstockticker.stock_keeper_npc.title")), buf -> {
                    buf.writeVarInt(npc.getId());
                    StockKeeperNpcConfigMenu.writeInitialState(buf, npc, settings);
                });
            }
        } else if (event.getTarget() instanceof LivingEntity mob && StockKeeperMobSupport.isSeatStockKeeper(mob)) {
            if (event.getEntity() instanceof ServerPlayer player) {
                StockKeeperMobSettings s = StockKeeperMobSettings.read(mob);
                // Same order as the client constructor reads: id, noAi, silent, invulnerable, lookAtPlayer.
                player.openMenu(new SimpleMenuProvider((id, inv, p) -> new StockKeeperMobConfigMenu(id, inv, mob.getId(), s.noAi(), s.silent(), s.invulnerable(), s.lookAtPlayer()),
                        Component.translatable("gui.betterstockticker.stock_keeper_mob.title")), buf -> {
                    buf.writeVarInt(mob.getId());
                    buf.writeBoolean(s.noAi());
                    buf.writeBoolean(s.silent());
                    buf.writeBoolean(s.invulnerable());
                    buf.writeBoolean(s.lookAtPlayer());
                });
            }
        } else {
            // Anything else returns without cancelling, so the normal entity interaction still
            // goes ahead.
            return;
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server. Cancelling stops the
        // entity's own interaction from also running.
        event.setCancellationResult(InteractionResult.sidedSuccess(event.getLevel().isClientSide()));
        event.setCanceled(true);
    }

    /** A seated keeper set to look at the player turns to the nearest one each server tick. */
    private static void lookAtNearestPlayer(EntityTickEvent.Post event) {
        // The cheap isPassenger and level checks come first, so most entities drop out before the
        // settings are read.
        if (event.getEntity() instanceof LivingEntity mob && mob.isPassenger() && mob.level() instanceof ServerLevel level
                && StockKeeperMobSettings.read(mob).lookAtPlayer() && StockKeeperMobSupport.isSeatStockKeeper(mob)) {
            // When no player is found the mob keeps its current facing.
            Player player = StockKeeperSpawnFacing.findNearbyPlacer(level, mob);
            if (player != null) {
                StockKeeperSpawnFacing.faceTowardPlayer(mob, player);
            }
        }
    }

    /**
     * A Blaze Burner used on a Stock Ticker turns it into a Stock Keeper block facing the same way.
     * The recipe JEI shows (StockKeeperUpgradeRecipes) describes this.
     */
    private static void upgradeStockTicker(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState ticker = level.getBlockState(pos);
        ItemStack held = event.getItemStack();
        // Only the Blaze Burner item on Create's Stock Ticker block is handled. Every other
        // right-click is left alone.
        if (!held.is(AllBlocks.BLAZE_BURNER.asItem()) || !AllBlocks.STOCK_TICKER.has(ticker)) {
            return;
        }
        // The block swap and the item use happen on the server only. The client only cancels the
        // event.
        if (!level.isClientSide()) {
            // The new block starts from its default state, with FACING copied from the old ticker.
            // For example, a ticker facing east becomes a keeper facing east.
            level.setBlockAndUpdate(pos, ModBlocks.STOCK_KEEPER.get().defaultBlockState()
                    .setValue(HorizontalDirectionalBlock.FACING, ticker.getValue(HorizontalDirectionalBlock.FACING)));
            // Players in creative mode keep the burner.
            if (!event.getEntity().getAbilities().instabuild) {
                held.shrink(1);
            }
        }
        event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide()));
        event.setCanceled(true);
    }
}
