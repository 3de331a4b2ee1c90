/*
 * Checks the wild crops mod end to end against the stub game. Most tests load the mod through
 * Loader with a config file in a temporary folder, run the registered generators on a square of
 * chunks of a stub World, and inspect the blocks set. load captures standard output while the mod
 * loads so log lines can be checked, and crops reduces a world to the distinct crop blocks,
 * leaving out farmland. Loader.load clears GameRegistry.generators and replaces the mod's static
 * instance and proxy, so each loading test starts from its own config; one test drives CommonProxy
 * directly instead.
 */
package net.galvora.wildcrops;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.galvora.wildcrops.proxy.CommonProxy;
import net.galvora.wildcrops.proxy.ServerProxy;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class WildCropsTest {
	/**
	 * Mixes valid and invalid entries: stone is not IGrowable, and "minecraft:nosuch" is unknown,
	 * so the stub registry gives air for it; the tests expect neither to yield a crop, and expect
	 * carrots, listed only under the unknown base block, never to appear.
	 */
	private static final String CROPS = "general { wildCropsSpawnChance = 100, wildCropsMaxPatchSize = 20 }\n"
			+ "\"minecraft:grass\" { crops = [\"minecraft:wheat\", \"minecraft:sapling\", \"minecraft:stone\", \"minecraft:nosuch\"] }\n"
			+ "\"minecraft:sand\" { crops = [\"minecraft:beetroots\"] }\n"
			+ "\"minecraft:nosuch\" { crops = [\"minecraft:carrots\"] }\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * FMLLog in the stubs prints to standard output, so load redirects that output here and the
	 * tests search it for the mod's log lines.
	 */
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();

	/** Writes the config file, when given, and loads the mod as the game does, keeping its log. */
	private File load(String config) throws Exception {
		File file = new File(folder.getRoot(), "wildcrops.cfg");
		// With a null config no file is written, so the mod has to create one with its defaults.
		if (config != null)
			Files.write(file.toPath(), config.getBytes());
		PrintStream out = System.out;
		// Autoflush makes each println reach the buffer at once.
		System.setOut(new PrintStream(log, true));
		try {
			// Loader names the file after the mod id plus ".cfg", so it must match "wildcrops.cfg"
			// above for the written config to be read.
			Loader.load(WildCrops.class, folder.getRoot(), "server");
		} finally {
			// Restored in finally so a failing load does not leave the runner's output captured.
			System.setOut(out);
		}
		return file;
	}

	private static World generate(int chunkX, int chunks) {
		// GameRegistry seeds each chunk's Random from the world seed and chunk coordinates, so a
		// fixed seed of 1 makes every run place the same blocks.
		World world = new World(1);
		// Covers x from chunkX to chunkX + chunks - 1 and z from 0 to chunks - 1; generate(0, 3)
		// runs nine chunks.
		for (int x = chunkX; x < chunkX + chunks; x++)
			for (int z = 0; z < chunks; z++)
				GameRegistry.generateWorld(x, z, world);
		return world;
	}

	private static Set<Block> crops(World world) {
		Set<Block> crops = new HashSet<Block>();
		for (IBlockState state : world.placed.values())
			crops.add(state.func_177230_c());
		// Farmland is set under each crop, so it is removed to leave only crop blocks.
		crops.remove(Blocks.field_150458_ak);
		return crops;
	}

	@Test
	public void loadingSetsInstanceAndProxyThenRunsPreinitInitPostinit() throws Exception {
		WildCrops before = WildCrops.instance;
		load("\"minecraft:grass\" { crops = [\"minecraft:wheat\"] }");
		assertNotSame(before, WildCrops.instance);
		assertTrue(WildCrops.proxy instanceof ServerProxy);
		// Loader cleared the list first, so exactly one entry means the mod registered one
		// generator.
		assertEquals(1, GameRegistry.generators.size());
		assertArrayEquals(new Block[] {block("wheat")}, WildCrops.proxy.wildCrops.get(Blocks.GRASS));
	}

	@Test
	public void newConfigFileGetsDefaultsAndTheExampleCategory() throws Exception {
		String written = new String(Files.readAllBytes(load(null).toPath()));
		assertTrue(written.contains("wildCropsSpawnChance=50"));
		assertTrue(written.contains("\"minecraft:air\" {"));
		assertTrue(written.contains("\"minecraft:carrots\""));
	}

	@Test
	public void configFileThatCannotBeParsedIsDeletedAndNothingIsPlaced() throws Exception {
		// The trailing "general {" is never closed, so parsing the HOCON fails.
		assertFalse(load(CROPS + "general {").exists());
		assertTrue(generate(0, 3).placed.isEmpty());
	}

	@Test
	public void disabledPlacesNothing() throws Exception {
		// A dotted path appended later merges into the general object given earlier in CROPS.
		load(CROPS + "general.wildCropsEnabled = false");
		assertTrue(GameRegistry.generators.isEmpty());
		assertTrue(generate(0, 3).placed.isEmpty());
	}

	@Test
	public void logNamesEachListAndOnlyGrowableBlocksAsAvailable() throws Exception {
		load(CROPS + "general.showAvailableWildCrops = true");
		String lines = log.toString();
		assertTrue(lines.contains("Adding [minecraft:beetroots] to block Block{minecraft:sand}"));
		assertTrue(lines.contains("Available Wild Crop: minecraft:grass"));
		assertTrue(lines.contains("Available Wild Crop: minecraft:sapling"));
		assertTrue(lines.contains("Available Wild Crop: minecraft:wheat"));
		// Stone is listed under grass but is not IGrowable, so it must not be reported.
		assertFalse(lines.contains("Available Wild Crop: minecraft:stone"));
		// The unknown base block resolves to air and is expected to be skipped, not given a list.
		assertFalse(lines.contains("to block Block{minecraft:air}"));
	}

	@Test
	public void baseBlockRegisteredAfterPreinitGetsItsCrops() throws Exception {
		File file = folder.newFile("late.cfg");
		Files.write(file.toPath(), "\"late:soil\" { crops = [\"minecraft:wheat\"] }".getBytes());
		// preinit reads the config before "late:soil" exists, so only postinit, run after the
		// block is built, can match the name to a block.
		CommonProxy proxy = new CommonProxy();
		proxy.preinit(new FMLPreInitializationEvent(file));
		Block soil = new Block("late:soil");
		proxy.postinit(new FMLPostInitializationEvent());
		assertArrayEquals(new Block[] {block("wheat")}, proxy.wildCrops.get(soil));
	}

	@Test
	public void cropsOfTheSoilsListGrowOnFarmland() throws Exception {
		load(CROPS);
		World world = generate(0, 6);
		for (Map.Entry<BlockPos, IBlockState> set : world.placed.entrySet()) {
			Block crop = set.getValue().func_177230_c();
			if (crop == Blocks.field_150458_ak)
				continue;
			BlockPos soil = set.getKey().func_177977_b();
			assertSame(Blocks.field_150458_ak, world.placed.get(soil).func_177230_c());
			// A fresh world holds only the flat terrain, so this reads what stood below the crop
			// before generation: sand in chunks whose x is a multiple of 3, grass elsewhere.
			Block wasSoil = new World(1).func_180495_p(soil).func_177230_c();
			assertTrue(wasSoil == Blocks.SAND ? crop == block("beetroots") : crop == block("wheat") || crop == block("sapling"));
			int age = set.getValue().age;
			if (crop instanceof BlockCrops) {
				int max = ((BlockCrops) crop).func_185526_g();
				// Wheat has max 7, so 7 / 2 - 1 = 2 gives ages 2 to 7; beetroots with max 3 give 1
				// - 1 = 0 to 3.
				assertTrue(age >= max / 2 - 1 && age <= max);
			} else
				assertEquals(0, age);
		}
		// Carrots and stone must be absent; all three listed crops must appear somewhere in the 36
		// chunks.
		assertEquals(new HashSet<Block>(Arrays.asList(block("wheat"), block("sapling"), block("beetroots"))), crops(world));
	}

	@Test
	public void oneCropPerSpawnGivesASingleCropPerPatchInItsChunk() throws Exception {
		load(CROPS + "general.wildCropsOneCropPerSpawn = true");
		// chunkX runs 1, 4, 7 up to 37, each leaving remainder 1 by 3, so every tested chunk is
		// grass, where wheat and sapling compete.
		for (int chunkX = 1; chunkX < 40; chunkX += 3) {
			World world = generate(chunkX, 1);
			assertEquals(1, crops(world).size());
			for (BlockPos pos : world.placed.keySet())
				assertTrue(pos.func_177958_n() >> 4 == chunkX && pos.func_177952_p() >> 4 == 0);
		}
	}

	private static Block block(String name) {
		// An unknown name gives air here rather than null.
		return Block.field_149771_c.func_82594_a(new ResourceLocation(name));
	}
}
