// Stand-in for Minecraft: advancements read from data/<namespace>/advancement/<path>.json on the class path.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> loaded = new LinkedHashMap<>();

	public AdvancementHolder get(ResourceLocation id) {
		return loaded.computeIfAbsent(id, key -> {
			String path = "data/" + key.getNamespace() + "/advancement/" + key.getPath() + ".json";
			try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(path)) {
				if (in == null) return null;
				JsonObject json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
				Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
				json.getAsJsonObject("criteria").entrySet().forEach(e -> criteria.put(e.getKey(), new Criterion<>(
					BuiltInRegistries.TRIGGER_TYPES.get(ResourceLocation.parse(e.getValue().getAsJsonObject().get("trigger").getAsString())))));
				return new AdvancementHolder(key, new Advancement(criteria));
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		});
	}

	/**
	 * Holds only advancements already fetched through get; Minecraft loads all of them at data
	 * reload.
	 */
	public Collection<AdvancementHolder> getAllAdvancements() { return loaded.values(); }
}
