// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	public float yBodyRot;
	public float yHeadRot;
	public int tickCount;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = DefaultAttributes.getSupplier(type);
		if (attributes == null) throw new IllegalStateException("No attributes registered for " + type);
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() { return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.KNOCKBACK_RESISTANCE); }

	/**
	 * Health is a plain field here, while Minecraft keeps it in synched entity data.
	 */
	@Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
	@Override public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }
	@Override public void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = tag.getFloat("Health"); }
	/**
	 * Only counts ticks, while Minecraft's LivingEntity.tick also runs aiStep among much else.
	 */
	@Override public void tick() { tickCount++; }

	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
	public float getMaxHealth() { return (float) attributes.getValue(Attributes.MAX_HEALTH); }
	@Override public boolean isAlive() { return super.isAlive() && health > 0; }
	@Override public boolean isPushable() { return isAlive(); }
	@Override public void setYHeadRot(float r) { yHeadRot = r; }
	@Override public void setYBodyRot(float r) { yBodyRot = r; }

	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
	public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) { Equipable e = Equipable.get(stack); return e != null ? e.getEquipmentSlot() : EquipmentSlot.MAINHAND; }

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerableTo(source) || !isAlive()) return false;
		setHealth(health - amount);
		if (health <= 0) die(source);
		return true;
	}

	/**
	 * Discards at once, while Minecraft keeps the body through a death animation before removal.
	 */
	public void die(DamageSource source) {
		if (level() instanceof ServerLevel serverLevel) dropAllDeathLoot(serverLevel, source);
		discard();
	}

	protected void dropAllDeathLoot(ServerLevel level, DamageSource source) { dropCustomDeathLoot(level, source, true); }
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) { }
}
