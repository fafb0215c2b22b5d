/*
 * Sets up a booted world and its player for a single test, with short helpers to place blocks,
 * give a block a horizontal facing, add an NPC or a seated zombie, and reach the client. level is
 * read from the player, so the two belong to the same world.
 */
package com.calritix.betterstockticker;

import com.calritix.betterstockticker.entity.*;
import com.simibubi.create.content.contraptions.actors.seat.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import standin.*;

/** A fresh stand-in world, with the mod loaded once, for each test. */
final class TestWorld {
    final ServerPlayer player;
    final ServerLevel level;

    TestWorld() {
        Launcher.boot();
        this.player = Launcher.newWorld();
        this.level = this.player.level();
    }

    BlockState place(BlockPos pos, Block block) {
        return place(pos, block.defaultBlockState());
    }

    BlockState place(BlockPos pos, BlockState state) {
        // Returns the state it was given, so a caller can compare it with what the level holds
        // later.
        this.level.setBlockAndUpdate(pos, state);
        return state;
    }

    BlockState facing(Block block, Direction facing) {
        // Use this only for blocks that have a horizontal FACING property, because setValue throws
        // IllegalArgumentException on any other block.
        return block.defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, facing);
    }

    StockKeeperNpcEntity npc() {
        StockKeeperNpcEntity npc = ModEntityTypes.STOCK_KEEPER_NPC.get().create(this.level);
        this.level.addFreshEntity(npc);
        return npc;
    }

    /** A zombie at the origin, riding a Create seat. */
    Zombie seatedZombie() {
        Zombie zombie = EntityType.ZOMBIE.create(this.level);
        this.level.addFreshEntity(zombie);
        // Riding a SeatEntity is the condition getLogisticsHatFor checks before it searches for a
        // ticker.
        zombie.startRiding(new SeatEntity(this.level));
        return zombie;
    }

    Minecraft client() {
        return Minecraft.getInstance();
    }
}
