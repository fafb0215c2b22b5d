package com.calritix.betterstockticker.client.render;

import com.mojang.authlib.GameProfile;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.UUIDUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The skin of an NPC's skin owner. Texture and arm width come from the same skin, so they always
 * agree; an empty owner gives the default skin.
 */
@OnlyIn(Dist.CLIENT)
public final class StockKeeperNpcSkins {
    private StockKeeperNpcSkins() {
    }

    public static ResourceLocation getTexture(String skinOwner) {
        return skin(skinOwner).texture();
    }

    public static boolean isSlim(String skinOwner) {
        return skin(skinOwner).model() == PlayerSkin.Model.SLIM;
    }

    private static PlayerSkin skin(String skinOwner) {
        if (skinOwner == null || skinOwner.isEmpty()) {
            return DefaultPlayerSkin.getDefaultSkin();
        }
        // Until the owner's own profile is found, the offline one stands in.
        GameProfile profile = SkullBlockEntity.fetchGameProfile(skinOwner).getNow(Optional.empty())
                .orElseGet(() -> new GameProfile(UUIDUtil.createOfflinePlayerUUID(skinOwner), skinOwner));
        return Minecraft.getInstance().getSkinManager().getInsecureSkin(profile);
    }
}
