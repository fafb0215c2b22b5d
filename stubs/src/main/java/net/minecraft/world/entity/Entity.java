// Stand-in.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity implements SyncedDataHolder {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	protected final SynchedEntityData entityData;
	private final EntityType<?> type;
	private final Level level;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
	private boolean removed;
	private Entity vehicle;
	private Component customName;
	private boolean silent;
	private boolean invulnerable;
	private boolean shiftKeyDown;
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		this.defineSynchedData(builder);
		this.entityData = builder.build();
		this.setPos(0, 0, 0);
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
	protected abstract void readAdditionalSaveData(CompoundTag tag);
	protected abstract void addAdditionalSaveData(CompoundTag tag);

	public int getId() { return id; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public double getX() { return position.x(); }
	public double getY() { return position.y(); }
	public double getZ() { return position.z(); }
	public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); setBoundingBox(makeBoundingBox()); }
	public void moveTo(double x, double y, double z, float yRot, float xRot) { setYRot(yRot); this.xRot = xRot; setPos(x, y, z); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setYHeadRot(float yHeadRot) { }
	public void setYBodyRot(float yBodyRot) { }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public float getBbWidth() { return type.getWidth(); }
	public float getBbHeight() { return type.getHeight(); }
	public final AABB getBoundingBox() { return bb; }
	public final void setBoundingBox(AABB bb) { this.bb = bb; }
	protected AABB makeBoundingBox() { double w = getBbWidth() / 2.0; return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w); }
	public void refreshDimensions() { setBoundingBox(makeBoundingBox()); }
	public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
	public Vec3 getEyePosition() { return position.add(0, getBbHeight() * 0.85, 0); }

	/**
	 * Does nothing here, while Minecraft's Entity.tick runs baseTick.
	 */
	public void tick() { }
	public boolean isAlive() { return !removed; }
	public void discard() { removed = true; level.removeEntity(this); }

	public boolean isPassenger() { return vehicle != null; }
	public Entity getVehicle() { return vehicle; }
	/**
	 * Always succeeds and records only the vehicle, while Minecraft checks whether riding is
	 * allowed and adds this entity to the vehicle's passengers.
	 */
	public boolean startRiding(Entity vehicle) { this.vehicle = vehicle; return true; }

	public boolean hasCustomName() { return customName != null; }
	public Component getCustomName() { return customName; }
	public void setCustomName(Component name) { customName = name; }
	public boolean isSilent() { return silent; }
	public void setSilent(boolean silent) { this.silent = silent; }
	public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
	public boolean isInvulnerable() { return invulnerable; }
	/**
	 * Ignores the source, while in Minecraft some sources, such as creative players, bypass
	 * invulnerability.
	 */
	public boolean isInvulnerableTo(DamageSource source) { return removed || invulnerable; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

	public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }

	public boolean isPushable() { return false; }
	public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }
	/**
	 * Pushes by a fixed 0.05 share of the offset, while Minecraft normalises by distance and skips
	 * entities riding together.
	 */
	public void push(Entity other) {
		double dx = other.getX() - getX(), dz = other.getZ() - getZ();
		if (this.isPushable()) this.push(-dx * 0.05, 0, -dz * 0.05);
		if (other.isPushable()) other.push(dx * 0.05, 0, dz * 0.05);
	}
	public boolean hurt(DamageSource source, float amount) { return false; }
	public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

	/**
	 * Spawns at the exact position with no client-side check or pickup delay, unlike Minecraft.
	 */
	public ItemEntity spawnAtLocation(ItemStack stack) {
		if (stack.isEmpty()) return null;
		ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack.copy());
		level.addFreshEntity(item);
		return item;
	}

	/**
	 * Key names differ from Minecraft, which writes position and rotation as Pos and Rotation
	 * lists.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.putDouble("PosX", getX()); tag.putDouble("PosY", getY()); tag.putDouble("PosZ", getZ());
		tag.putFloat("YRot", yRot); tag.putFloat("XRot", xRot);
		tag.putBoolean("Silent", silent); tag.putBoolean("Invulnerable", invulnerable);
		if (customName != null) tag.putString("CustomName", customName.getString());
		if (persistentData != null) tag.put("NeoForgeData", persistentData.copy());
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		setPos(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"));
		setYRot(tag.getFloat("YRot")); xRot = tag.getFloat("XRot");
		silent = tag.getBoolean("Silent"); invulnerable = tag.getBoolean("Invulnerable");
		customName = tag.contains("CustomName") ? Component.literal(tag.getString("CustomName")) : null;
		if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData").copy();
		readAdditionalSaveData(tag);
	}
}
