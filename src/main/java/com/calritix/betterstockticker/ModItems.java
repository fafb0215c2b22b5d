/*
 * Registers this mod's items: two head-slot hats, the Stock Keeper block item, and a spawn egg for
 * the NPC. Entries that depend on blocks or entity types get them through holders, which are
 * resolved at registration time.
 */
package com.calritix.betterstockticker;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, BetterStockTicker.MOD_ID);

    /**
     * Hats stack to 1, as worn gear does.
     */
    public static final DeferredHolder<Item, Item> TRAIN_HAT = ITEMS.register("train_hat", () -> new HatItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> LOGISTICS_HAT = ITEMS.register("logistics_hat", () -> new HatItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, BlockItem> STOCK_KEEPER = ITEMS.register("stock_keeper",
            () -> new BlockItem(ModBlocks.STOCK_KEEPER.get(), new Item.Properties()));
    /**
     * The egg takes the holder rather than the entity type, so the type is looked up later, after
     * registration. The two hex values are the egg's base colour and its spot colour.
     */
    public static final DeferredHolder<Item, DeferredSpawnEggItem> STOCK_KEEPER_NPC_SPAWN_EGG = ITEMS.register("stock_keeper_npc_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntityTypes.STOCK_KEEPER_NPC, 0x8A5A3C, 0xF2C14E, new Item.Properties()));

    /**
     * No instances are made; the class only holds static registrations.
     */
    private ModItems() {
    }

    /** Worn in the head slot; EntityHatsMixin draws the matching hat model. */
    private static final class HatItem extends Item implements Equipable {
        HatItem(Properties properties) {
            super(properties);
        }

        /**
         * Reporting HEAD through Equipable is what vanilla checks when it picks the equipment slot
         * for this stack.
         */
        @Override
        public EquipmentSlot getEquipmentSlot() {
            return EquipmentSlot.HEAD;
        }
    }
}
