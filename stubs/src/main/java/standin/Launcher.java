// Stand-in for the mod loader and the game's start: loads the mods on the class path into one client-and-server world.
package standin;

import com.mojang.authlib.*;
import com.simibubi.create.*;
import java.nio.file.*;
import java.util.*;
import mezz.jei.api.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.registration.*;
import net.createmod.ponder.foundation.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public final class Launcher {
	public static final Map<RecipeType<?>, List<Object>> JEI_RECIPES = new LinkedHashMap<>();
	private static final List<String> ANNOTATIONS = List.of("Lnet/neoforged/fml/common/Mod;", "Lnet/neoforged/fml/common/EventBusSubscriber;", "Lmezz/jei/api/JeiPlugin;");
	private static boolean booted;

	public static void main(String[] args) {
		boot();
		for (Registry<?> registry : BuiltInRegistries.REGISTRIES)
			registry.keySet().stream().filter(id -> !Set.of("minecraft", "create").contains(id.getNamespace())).forEach(id -> System.out.println("registered " + registry.key().location().getPath() + " " + id));
		JEI_RECIPES.forEach((type, recipes) -> System.out.println("JEI " + type.getUid() + ": " + recipes.size() + " recipe(s)"));
		PonderIndex.getAllPlugins().forEach(p -> System.out.println("Ponder plugin of " + p.getModId()));
		System.out.println("world " + Minecraft.getInstance().level.dimension().location() + " with player " + Minecraft.getInstance().player.getGameProfile().getName());
	}

	public static synchronized void boot() {
		if (booted) return;
		booted = true;
		Objects.requireNonNull(AllBlocks.STOCK_TICKER.get().defaultBlockState());
		AllBlockEntityTypes.HEATER.get();
		AllMenuTypes.STOCK_KEEPER_REQUEST.get();
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		List<IModPlugin> jeiPlugins = new ArrayList<>();
		try {
			for (Class<?> type : annotatedModClasses()) {
				if (type.isAnnotationPresent(Mod.class)) {
					// Only a constructor taking just the mod bus is tried, while NeoForge also
					// accepts mod constructors taking a ModContainer or Dist.
					type.getConstructor(IEventBus.class).newInstance(modBus);
					System.out.println("constructed mod " + type.getName());
				}
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
					boolean modEvents = subscriber.bus() == EventBusSubscriber.Bus.MOD;
					(modEvents ? modBus : NeoForge.EVENT_BUS).register(type);
					System.out.println("subscribed " + type.getName() + " to the " + (modEvents ? "mod" : "game") + " bus");
				}
				if (type.isAnnotationPresent(JeiPlugin.class)) jeiPlugins.add((IModPlugin) type.getConstructor().newInstance());
			}
		} catch (Exception e) {
			throw new IllegalStateException("Could not load the mods", e);
		}
		BuiltInRegistries.REGISTRIES.forEach(r -> modBus.post(new RegisterEvent(r)));
		for (Event event : List.of(new EntityAttributeCreationEvent(), new RegisterPayloadHandlersEvent(), new EntityRenderersEvent.RegisterRenderers(),
			new RegisterMenuScreensEvent(), new ModelEvent.RegisterAdditional(), new RegisterClientReloadListenersEvent())) modBus.post(event);
		modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
		IRecipeRegistration jei = new IRecipeRegistration() {
			@Override public <T> void addRecipes(RecipeType<T> type, List<T> recipes) { JEI_RECIPES.computeIfAbsent(type, t -> new ArrayList<>()).addAll(recipes); }
		};
		// Only registerRecipes is called on each JEI plugin; JEI itself also calls a plugin's
		// other register methods, such as registerCategories.
		jeiPlugins.forEach(p -> { p.registerRecipes(jei); System.out.println("ran JEI plugin " + p.getPluginUid()); });
		newWorld();
	}

	public static ServerPlayer newWorld() {
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = new ServerLevel(server, Level.OVERWORLD);
		ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUIDUtil.createOfflinePlayerUUID("Dev"), "Dev"));
		level.addNewPlayer(player);
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.setScreen(null);
		minecraft.level = level;
		minecraft.player = player;
		minecraft.hitResult = null;
		return player;
	}

	private static List<Class<?>> annotatedModClasses() throws Exception {
		List<Class<?>> found = new ArrayList<>();
		for (java.net.URL toml : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
			for (Path file : Files.walk(Paths.get(toml.toURI()).getParent().getParent()).filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
				ClassNode node = new ClassNode();
				new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
				if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> ANNOTATIONS.contains(a.desc)))
					found.add(Class.forName(node.name.replace('/', '.')));
			}
		}
		return found;
	}
}
