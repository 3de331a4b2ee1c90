package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Stand-in for Forge's loader, the game's part: loads a mod, then generates chunks of a stand-in world. */
public class Loader {
	/** Starts a fresh game: sets the mod's instance and side's proxy, then sends preinit, init and postinit. */
	public static void load(Class<?> modClass, File configDir, String side) throws Exception {
		// Each call builds a new mod object and clears the generators; Forge loads each mod once
		// per game.
		GameRegistry.generators.clear();
		Object mod = modClass.newInstance();
		for (Field field : modClass.getFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (field.isAnnotationPresent(Mod.Instance.class))
				field.set(null, mod);
			else if (proxy != null)
				field.set(null, Class.forName("server".equals(side) ? proxy.serverSide() : proxy.clientSide()).newInstance());
		}
		File configFile = new File(configDir, modClass.getAnnotation(Mod.class).modid() + ".cfg");
		Object[] events = {new FMLPreInitializationEvent(configFile), new FMLInitializationEvent(), new FMLPostInitializationEvent()};
		for (Object event : events)
			for (Method method : modClass.getMethods())
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
					method.invoke(mod, event);
	}

	/** Arguments: mod class, config folder, [chunks across, 4], [client|server]. */
	public static void main(String[] args) throws Exception {
		// With no side argument this loads the client side.
		load(Class.forName(args[0]), new File(args[1]), args.length > 3 ? args[3] : "client");
		int chunks = args.length > 2 ? Integer.parseInt(args[2]) : 4;
		World world = new World(0);
		for (int x = 0; x < chunks; x++)
			for (int z = 0; z < chunks; z++)
				GameRegistry.generateWorld(x, z, world);
		for (Map.Entry<BlockPos, IBlockState> set : world.placed.entrySet())
			System.out.println(set.getKey() + " " + set.getValue().func_177230_c() + " age " + set.getValue().age);
		System.out.println(world.placed.size() + " blocks set");
	}
}
