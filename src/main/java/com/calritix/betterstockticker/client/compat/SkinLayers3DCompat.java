package com.calritix.betterstockticker.client.compat;

import com.calritix.betterstockticker.client.model.StockKeeperNpcModel;
import com.calritix.betterstockticker.client.render.StockKeeperNpcSkins;
import com.mojang.blaze3d.platform.NativeImage;

import dev.tr7zw.skinlayers.SkinUtil;
import dev.tr7zw.skinlayers.accessor.ModelPartInjector;
import dev.tr7zw.skinlayers.api.Mesh;
import dev.tr7zw.skinlayers.api.MeshHelper;
import dev.tr7zw.skinlayers.api.OffsetProvider;
import dev.tr7zw.skinlayers.api.SkinLayersAPI;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders a player skin's outer layer as a per-pixel 3D mesh using SkinLayers3D's mesh helper.
 *
 * <p>Builds the meshes from a skin texture and injects them into the {@link StockKeeperNpcModel}'s
 * layer parts. Built meshes are cached per skin texture since mesh generation is the expensive part.
 */
public final class SkinLayers3DCompat {

    /**
     * The slim flag is kept so that an entry built with the other arm width can be detected and
     * replaced.
     */
    private record SkinMeshes(
            Mesh head, Mesh torso, Mesh leftArm, Mesh rightArm, Mesh leftLeg, Mesh rightLeg,
            boolean slim) {
    }

    /**
     * Keyed by skin texture only and unsynchronized. Entries are only removed when the slim flag
     * changes.
     */
    private static final Map<ResourceLocation, SkinMeshes> CACHE = new HashMap<>();

    private SkinLayers3DCompat() {
    }

    /**
     * Clears any previous 3D injection on the NPC model's layer parts, then injects meshes for the
     * given skin owner's skin when it is a usable 64x64 texture.
     */
    public static void applyToNpcModel(StockKeeperNpcModel model, String skinOwner) {
        // The texture and arm style come from the same skin owner, so both must stay in step for
        // the cache check.
        ResourceLocation skinRL = StockKeeperNpcSkins.getTexture(skinOwner);
        boolean slim = StockKeeperNpcSkins.isSlim(skinOwner);

        // Reset any previous injection…
        clearInjection(model.hat);
        clearInjection(model.jacket);
        clearInjection(model.leftSleeve);
        clearInjection(model.rightSleeve);
        clearInjection(model.leftPants);
        clearInjection(model.rightPants);

        SkinMeshes meshes = getOrBuild(skinRL, slim);
        if (meshes == null) {
            return; // No usable 64x64 skin: all parts stay cleared.
        }

        // …then inject the new meshes.
        inject(model.hat, meshes.head(), OffsetProvider.HEAD);
        inject(model.jacket, meshes.torso(), OffsetProvider.BODY);
        inject(model.leftSleeve, meshes.leftArm(), slim ? OffsetProvider.LEFT_ARM_SLIM : OffsetProvider.LEFT_ARM);
        inject(model.rightSleeve, meshes.rightArm(), slim ? OffsetProvider.RIGHT_ARM_SLIM : OffsetProvider.RIGHT_ARM);
        inject(model.leftPants, meshes.leftLeg(), OffsetProvider.LEFT_LEG);
        inject(model.rightPants, meshes.rightLeg(), OffsetProvider.RIGHT_LEG);
    }

    /**
     * The cast goes through Object because ModelPart does not declare ModelPartInjector at compile
     * time. A direct cast would not compile.
     */
    private static void inject(ModelPart part, Mesh mesh, OffsetProvider provider) {
        ((ModelPartInjector) (Object) part).setInjectedMesh(mesh, provider);
    }

    /**
     * A null mesh with a null provider removes any injected mesh from the part.
     */
    private static void clearInjection(ModelPart part) {
        ((ModelPartInjector) (Object) part).setInjectedMesh(null, null);
    }

    private static SkinMeshes getOrBuild(ResourceLocation skinRL, boolean slim) {
        SkinMeshes cached = CACHE.get(skinRL);
        if (cached != null) {
            if (cached.slim() == slim) {
                return cached;
            }
            // The skin flipped between classic and slim arms — rebuild with the new bounds.
            CACHE.remove(skinRL);
        }

        // A null result is not cached, so a skin that is not yet usable is tried again on later
        // calls.
        SkinMeshes built = buildMeshes(skinRL, slim);
        if (built != null) {
            CACHE.put(skinRL, built);
        }
        return built;
    }

    private static SkinMeshes buildMeshes(ResourceLocation skinRL, boolean slim) {
        // A null result means there is no usable 64x64 skin, so nothing gets injected.
        NativeImage skin = SkinUtil.getTexture(skinRL, null);
        // Only exact 64x64 skins are accepted; any other size yields no meshes.
        if (skin == null || skin.getWidth() != 64 || skin.getHeight() != 64) {
            return null;
        }
        MeshHelper h = SkinLayersAPI.getMeshHelper();
        // Slim skins have 3-pixel-wide arms; classic skins have 4.
        int armW = slim ? 3 : 4;
        // The argument order must match the record components: head, torso, left arm, right arm,
        // left leg, right leg.
        return new SkinMeshes(
                h.create3DMesh(skin, 8, 8, 8, 32, 0, false, 0.6F),  // hat layer
                h.create3DMesh(skin, 8, 12, 4, 16, 32, true, 0.0F),  // jacket
                h.create3DMesh(skin, armW, 12, 4, 48, 48, true, -2.0F), // left sleeve
                h.create3DMesh(skin, armW, 12, 4, 40, 32, true, -2.0F), // right sleeve
                h.create3DMesh(skin, 4, 12, 4, 0, 48, true, 0.0F),  // left pants
                h.create3DMesh(skin, 4, 12, 4, 0, 32, true, 0.0F),  // right pants
                slim);
    }
}
