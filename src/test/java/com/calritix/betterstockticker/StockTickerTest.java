/*
 * Checks the mod's Stock Keeper features on a small test world: burners flagged as stock keepers
 * next to a ticker, the up_tick advancement, hat models for worn items and seated mobs, Create's
 * registry rules, the stock keeper menus, and the Blaze Burner upgrade with its JEI entry. Every
 * test but the JEI one builds its own TestWorld and places blocks through setBlockAndUpdate. It
 * then either ticks the level or calls the code under test directly, and asserts on the block
 * entity, advancement, model, menu or recipe that results.
 */
package com.calritix.betterstockticker;

import static org.junit.jupiter.api.Assertions.*;

import com.calritix.betterstockticker.client.*;
import com.calritix.betterstockticker.compat.jei.*;
import com.simibubi.create.*;
import com.simibubi.create.api.registry.*;
import com.simibubi.create.content.equipment.hats.*;
import com.simibubi.create.content.logistics.stockTicker.*;
import com.simibubi.create.content.processing.burner.*;
import io.netty.buffer.*;
import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;
import standin.*;

/** Burners, up_tick, hats, Create's registries and menus, the Stock Keeper block, JEI. */
class StockTickerTest {
    private static final BlockPos ORIGIN = BlockPos.ZERO;

    @Test
    void aBurnerBecomesAStockKeeperOnItsFirstTickBesideATickerOnAnySide() {
        // Two vertical sides and one horizontal side, each tried with two ticker kinds, make six
        // cases. Each case gets its own world, so a ticker from an earlier case never lingers.
        for (Direction side : List.of(Direction.UP, Direction.DOWN, Direction.WEST)) {
            // Both Create's Stock Ticker and the mod's Stock Keeper block must count as a ticker.
            for (var ticker : List.of(AllBlocks.STOCK_TICKER.get(), ModBlocks.STOCK_KEEPER.get())) {
                TestWorld world = new TestWorld();
                world.place(ORIGIN, AllBlocks.BLAZE_BURNER.get());
                world.place(ORIGIN.relative(side), ticker);
                // The burner gets only one level tick, far fewer than the ten-tick countdown
                // SmartBlockEntity runs before its lazyTick.
                world.level.tick();
                // The message names the side and the block, so a failure shows which of the six
                // cases broke.
                assertTrue(((BlazeBurnerBlockEntity) world.level.getBlockEntity(ORIGIN)).stockKeeper, side + " " + ticker);
            }
        }
        // Control case: a burner with no ticker beside it must stay false after the same single
        // tick.
        TestWorld alone = new TestWorld();
        alone.place(ORIGIN, AllBlocks.BLAZE_BURNER.get());
        alone.level.tick();
        assertFalse(((BlazeBurnerBlockEntity) alone.level.getBlockEntity(ORIGIN)).stockKeeper);
    }

    @Test
    void heaterTickerHeaterGrantsUpTickToEachPlayerWhoLacksIt() {
        TestWorld world = new TestWorld();
        world.place(ORIGIN, AllBlocks.BLAZE_BURNER.get());
        // Burner, ticker and burner are stacked in one column from the origin upward, the
        // heater-ticker-heater shape that should grant up_tick.
        world.place(ORIGIN.above(), AllBlocks.STOCK_TICKER.get());
        world.place(ORIGIN.above().above(), AllBlocks.BLAZE_BURNER.get());
        // The advancement is looked up by its id, betterstockticker:up_tick, and the same holder
        // is then checked for both players.
        var upTick = world.level.getServer().getAdvancements().get(ResourceLocation.fromNamespaceAndPath("betterstockticker", "up_tick"));
        world.level.tick();
        assertTrue(world.player.getAdvancements().getOrStartProgress(upTick).isDone());

        // Once everyone has it the setup is forgotten, so a player arriving later gets it too.
        world.level.tick();
        // The late player reuses the first player's game profile and joins only after that second
        // tick, so its grant must come from a new check on the following tick.
        ServerPlayer late = new ServerPlayer(world.level.getServer(), world.level, world.player.getGameProfile());
        world.level.addNewPlayer(late);
        world.level.tick();
        assertTrue(late.getAdvancements().getOrStartProgress(upTick).isDone());
    }

    @Test
    void anEntityWearingAModHatGetsThatHatsModel() {
        TestWorld world = new TestWorld();
        Zombie zombie = EntityType.ZOMBIE.create(world.level);
        // Both hat items are tried on the same zombie, so swapping the head slot must swap the
        // model: train hat first, then logistics hat.
        zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.TRAIN_HAT.get()));
        // assertSame expects the very model object the mod holds, not an equal copy.
        assertSame(ModPartialModels.TRAIN_HAT, EntityHats.getHatFor(zombie));
        zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.LOGISTICS_HAT.get()));
        assertSame(ModPartialModels.LOGISTICS_HAT, EntityHats.getHatFor(zombie));
    }

    @Test
    void aSeatedMobGetsTheHatOfItsVerticalOrLinkedTicker() {
        TestWorld world = new TestWorld();
        // The zombie stands at the origin on a seat, which getLogisticsHatFor requires before it
        // looks for any ticker.
        Zombie zombie = world.seatedZombie();
        // With no ticker anywhere yet, there is no hat.
        assertNull(EntityHats.getLogisticsHatFor(zombie));
        world.place(ORIGIN.above(), ModBlocks.STOCK_KEEPER.get());
        assertSame(ModPartialModels.LOGISTICS_HAT, EntityHats.getLogisticsHatFor(zombie));
        // The keeper above is cleared first, so only the Create ticker below is in reach.
        world.place(ORIGIN.above(), Blocks.AIR);
        world.place(ORIGIN.below(), AllBlocks.STOCK_TICKER.get());
        // A Create ticker gives Create's own logistics hat, which is a different model object from
        // the mod's.
        assertSame(AllPartialModels.LOGISTICS_HAT, EntityHats.getLogisticsHatFor(zombie));
        // Without a ticker above or below, one linked within the search area gives its hat.
        world.place(ORIGIN.below(), Blocks.AIR);
        // (2, 0, 0) is two blocks east of the origin. That is past the four direct horizontal
        // neighbours that getLogisticsHatFor's loop inspects, so this hat must come from the wider
        // linked search.
        world.place(new BlockPos(2, 0, 0), ModBlocks.STOCK_KEEPER.get());
        assertSame(ModPartialModels.LOGISTICS_HAT, EntityHats.getLogisticsHatFor(zombie));
    }

    @Test
    void createsRegistriesIgnoreARepeatedRegistrationAndProvider() {
        SimpleRegistry<String, Integer> registry = SimpleRegistry.create();
        registry.register("ticker", 1);
        // The second registration of the same key must be ignored rather than replace the first,
        // so the value stays 1.
        registry.register("ticker", 2);
        assertEquals(1, registry.get("ticker"));
        AtomicInteger asked = new AtomicInteger();
        SimpleRegistry.Provider<String, Integer> provider = key -> {
            asked.incrementAndGet();
            // Returning null makes get move on to the next provider, so each provider entry in the
            // list is asked once per lookup.
            return null;
        };
        registry.registerProvider(provider);
        // Registering the same provider object again must not add a second entry.
        registry.registerProvider(provider);
        // keeper was never registered, so get falls through to the providers. Two entries would
        // bring asked to 2, and one entry brings it to 1.
        registry.get("keeper");
        assertEquals(1, asked.get());
    }

    @Test
    void stockKeeperMenusUseTheRequestTypeAndFindTheirTickerOnTheClient() {
        TestWorld world = new TestWorld();
        // The keeper sits three blocks east, apart from the burner at the origin.
        BlockPos keeper = new BlockPos(3, 0, 0);
        world.place(keeper, ModBlocks.STOCK_KEEPER.get());
        world.place(ORIGIN, AllBlocks.BLAZE_BURNER.get());
        // The keeper's block entity must be a StockTickerBlockEntity, or this cast throws
        // ClassCastException.
        StockTickerBlockEntity ticker = (StockTickerBlockEntity) world.level.getBlockEntity(keeper);
        // The server-side menu, built for a mod keeper block, must still come back with Create's
        // request menu type.
        assertSame(AllMenuTypes.STOCK_KEEPER_REQUEST.get(), StockKeeperRequestMenu.create(1, world.player.getInventory(), ticker).getType());

        for (BlockPos pos : List.of(keeper, ORIGIN)) {
            // pos == keeper compares references. It holds because the list contains the very
            // keeper object. The burner at the origin must resolve to no ticker.
            StockTickerBlockEntity expected = pos == keeper ? ticker : null;
            RegistryFriendlyByteBuf request = new RegistryFriendlyByteBuf(Unpooled.buffer());
            // isAdmin, then isLocked, then the position: this is the order
            // StockKeeperRequestMenu.createOnClient reads them in.
            request.writeBoolean(true);
            request.writeBoolean(false);
            request.writeBlockPos(pos);
            assertSame(expected, new StockKeeperRequestMenu(AllMenuTypes.STOCK_KEEPER_REQUEST.get(), 1, world.player.getInventory(), request).contentHolder);
            // No bytes may be left unread, which catches a menu that skips a field it was sent.
            assertEquals(0, request.readableBytes());
            RegistryFriendlyByteBuf category = new RegistryFriendlyByteBuf(Unpooled.buffer());
            // The category menu reads only a position, with no flags in front of it.
            category.writeBlockPos(pos);
            assertSame(expected, new StockKeeperCategoryMenu(AllMenuTypes.STOCK_KEEPER_CATEGORY.get(), 1, world.player.getInventory(), category).contentHolder);
        }
    }

    @Test
    void aBlazeBurnerUsedOnAStockTickerMakesAStockKeeperBlock() {
        TestWorld world = new TestWorld();
        // The ticker faces east, so the test can tell whether the new block keeps that facing.
        world.place(ORIGIN, world.facing(AllBlocks.STOCK_TICKER.get(), Direction.EAST));
        // Two burners are held, so the count afterwards shows exactly how many were spent.
        ItemStack burners = new ItemStack(AllBlocks.BLAZE_BURNER.asItem(), 2);
        world.player.setItemInHand(InteractionHand.MAIN_HAND, burners);
        // The player clicks the top face of the ticker at the origin with the burners in the main
        // hand.
        new ServerPlayerGameMode().useItemOn(world.player, world.level, burners, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, ORIGIN, false));
        assertEquals(world.facing(ModBlocks.STOCK_KEEPER.get(), Direction.EAST), world.level.getBlockState(ORIGIN));
        // The block entity must be replaced as well, not left as the ticker's type.
        assertSame(ModBlockEntityTypes.STOCK_KEEPER.get(), world.level.getBlockEntity(ORIGIN).getType());
        // 2 burners minus 1: a single use spends one burner.
        assertEquals(1, burners.getCount());
    }

    @Test
    void jeiListsTheUpgradeUnderCreatesItemApplication() {
        // No TestWorld is built in this test, so the mod is booted directly before its JEI recipes
        // are read.
        Launcher.boot();
        // Recipes are grouped by JEI category, and the upgrade must be the first entry under
        // Create's item application category.
        List<Object> recipes = Launcher.JEI_RECIPES.get(BetterStockTickerJei.CREATE_ITEM_APPLICATION);
        var holder = (RecipeHolder<?>) recipes.get(0);
        assertEquals("betterstockticker:stock_keeper_upgrade", holder.id().toString());
        var ingredients = holder.value().getIngredients();
        assertTrue(ingredients.get(0).test(new ItemStack(AllBlocks.STOCK_TICKER.asItem())));
        assertTrue(ingredients.get(1).test(new ItemStack(AllBlocks.BLAZE_BURNER.asItem())));
        // A null registry lookup is passed, and the result is matched by item alone, so its count
        // is not checked.
        assertTrue(holder.value().getResultItem(null).is(ModItems.STOCK_KEEPER.get()));
    }
}
