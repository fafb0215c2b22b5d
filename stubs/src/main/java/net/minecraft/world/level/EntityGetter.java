// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public interface EntityGetter {
	List<? extends Player> players();
	default Player getNearestPlayer(Entity entity, double distance) {
		Player nearest = null;
		double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
		// Counts spectators too; Minecraft's skips them.
		for (Player p : players()) {
			double d = p.distanceToSqr(entity);
			if (d < best) { best = d; nearest = p; }
		}
		return nearest;
	}
}
