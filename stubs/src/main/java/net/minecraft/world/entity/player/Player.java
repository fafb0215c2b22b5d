// Stand-in.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	public final InventoryMenu inventoryMenu = new InventoryMenu();
	public AbstractContainerMenu containerMenu = inventoryMenu;

	protected Player(Level level, GameProfile gameProfile) { super(EntityType.PLAYER, level); this.gameProfile = gameProfile; }

	public GameProfile getGameProfile() { return gameProfile; }
	public Inventory getInventory() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	public boolean isCreative() { return abilities.instabuild; }
	public void closeContainer() { containerMenu.removed(this); containerMenu = inventoryMenu; }

	/**
	 * Posts the event, then asks the entity, while Minecraft also tries the held item on living
	 * targets and handles spectators.
	 */
	public InteractionResult interactOn(Entity entity, InteractionHand hand) {
		PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entity));
		if (event.isCanceled()) return event.getCancellationResult();
		return entity.interact(this, hand);
	}
}
