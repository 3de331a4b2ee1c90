package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.IWorldGenerator;

/** Stand-in for Forge's GameRegistry: keeps the world generators and runs them on a chunk. */
public class GameRegistry {
	public static final List<IWorldGenerator> generators = new ArrayList<IWorldGenerator>();

	public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
		// Weight is ignored here. Forge orders generators by it.
		generators.add(generator);
	}

	/** The game's part: runs every kept generator on one chunk. */
	public static void generateWorld(int chunkX, int chunkZ, World world) {
		for (IWorldGenerator generator : generators)
			generator.generate(new Random(world.seed * 31 + chunkX * 1000003L + chunkZ), chunkX, chunkZ, world, null, null);
	}
}
