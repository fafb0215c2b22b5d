// Stand-in.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
	private final Set<String> all;
	private final Set<String> done = new HashSet<>();
	public AdvancementProgress(Set<String> criteria) { this.all = criteria; }
	public boolean isDone() { return !all.isEmpty() && done.containsAll(all); }
	public boolean grantProgress(String criterion) { return all.contains(criterion) && done.add(criterion); }
}
