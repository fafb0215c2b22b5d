// Stand-in for Minecraft: a world holding block states, block entities and entities.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(ResourceLocation.withDefaultNamespace("dimension"), ResourceLocation.withDefaultNamespace("overworld"));
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final ResourceKey<Level> dimension;
	private final boolean clientSide;
	private final DamageSources damageSources = new DamageSources();

	protected Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; this.clientSide = clientSide; }

	public ResourceKey<Level> dimension() { return dimension; }
	@Override public boolean isClientSide() { return clientSide; }
	public DamageSources damageSources() { return damageSources; }
	@Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	@Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	/**
	 * Flags are ignored and no neighbour updates run, and the block entity is replaced even when
	 * the block is unchanged, unlike Minecraft.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock eb) {
			BlockEntity be = eb.newBlockEntity(pos, state);
			if (be != null) { be.setLevel(this); blockEntities.put(pos, be); }
		}
		return true;
	}
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

	/**
	 * Always stores the entity, while NeoForge posts EntityJoinLevelEvent, which can cancel the
	 * add.
	 */
	public boolean addFreshEntity(Entity entity) { entities.put(entity.getId(), entity); return true; }
	public void removeEntity(Entity entity) { entities.remove(entity.getId()); }
	public Entity getEntity(int id) { return entities.get(id); }
	public List<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }
	@Override public List<Player> players() { return entities.values().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
			if (be.getBlockState().getBlock() instanceof EntityBlock eb) {
				BlockEntityTicker ticker = eb.getTicker(this, be.getBlockState(), be.getType());
				if (ticker != null) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
			}
		}
		for (Entity e : getAllEntities()) { e.tick(); NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e)); }
	}
}
