/*
 * Reads the settings from the mod's configuration file in preinit, registers the world generator
 * in init when enabled, and in postinit turns the configured names into a map from base block to
 * growable crop blocks. WildCropWorldGen reads these fields through WildCrops.proxy. Until
 * postinit has filled wildCrops, the map is empty and generation places nothing. Every config
 * category other than "general" is read as a base block name whose "crops" list names the crops
 * allowed on it.
 */
package net.galvora.wildcrops.proxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.galvora.wildcrops.worldgen.WildCropWorldGen;
import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**Common Proxy is used to handle code common to client and server
 * 
 *
 */
public class CommonProxy {

	/**
	 * Keyed by category name, which is the base block's registry name as written in the config;
	 * filled in preinit and read only in postinit.
	 */
	private HashMap<String, String[]> wildCropNames = new HashMap<String, String[]>();
	/**
	 * Form used during world generation; a base block whose names include no IGrowable block maps
	 * to an empty array, which getRandomCrop turns into null, so nothing is placed there.
	 */
	public HashMap<Block, Block[]> wildCrops = new HashMap<Block, Block[]>();
	private Boolean wildCropsEnabled = true;
	/**
	 * Held to 0 to 100 by the config call below.
	 */
	public int wildCropsSpawnChance = 50;
	/**
	 * Min and max are each held to 1 to 20, but neither is checked against the other; with min 5
	 * and max 3 every patch gets 5 positions.
	 */
	public int wildCropsMinPatchSize = 1;
	public int wildCropsMaxPatchSize = 1;
	public Boolean wildCropsOneCropPerSpawn = false;
	private Boolean showAvailableWildCrops = false;

	public void preinit(final FMLPreInitializationEvent event){

		Configuration config = null;

		File cfgFile = event.getSuggestedConfigurationFile();

		try {
			// Each get call below writes its default into the config when the entry is missing,
			// which is what hasChanged reports after the try block.
			config = new Configuration(cfgFile);

			this.wildCropsEnabled = config.getBoolean("wildCropsEnabled", "general", true, "Enable wild crops");
			this.showAvailableWildCrops = config.getBoolean("showAvailableWildCrops", "general", false, "Show all available wild crop blocks (from all mods) in the log.");
			this.wildCropsSpawnChance = config.getInt("wildCropsSpawnChance", "general", 50, 0, 100, "Chance that a crop will spawn within a chunk");
			this.wildCropsMinPatchSize = config.getInt("wildCropsMinPatchSize", "general", 1, 1, 20, "Define the minimum size a patch of wild crops will be when they spawn");
			this.wildCropsMaxPatchSize = config.getInt("wildCropsMaxPatchSize", "general", 1, 1, 20, "Define the maximum size a patch of wild crops will be when they spawn");
			this.wildCropsOneCropPerSpawn = config.getBoolean("wildCropsOneCropPerSpawn", "general", false, "If true, only a single (random) crop will spawn within a given spawn area"); 

			//put default example in lists
			config.getStringList("crops", "minecraft:air", new String[]{"minecraft:carrots"}, "This is an example, assigning carrots to air blocks, you can define as many base blocks as you want and what crops should grow on them, this example will not actually work as carrots can't grow in the air.");

			//pull the list of base blocks
			Iterator<String> categoryNames = config.getCategoryNames().iterator(); 
			// The categories include the "minecraft:air" example written just above, so it is
			// loaded like any other base block.
			while(categoryNames.hasNext()) {
				String categoryName = categoryNames.next();

				if (categoryName != "general"){
					// With an empty default, a category lacking a crops entry gets one written
					// with an empty list.
					String[] crops = config.getStringList("crops", categoryName, new String[0], "");
					wildCropNames.put(categoryName, crops);
				}
			}

		} catch (Exception e){
			// The fields keep any values read before the failure, and wildCropNames keeps the
			// entries added so far.
			e.printStackTrace();

			//Take the settings saved up to crash and revert to defaults
			if (cfgFile.exists())
				cfgFile.delete();

			config = new Configuration(cfgFile);			
		}
		if(config.hasChanged()){
			config.save();
		}	
	}

	/**The general initialization method
	 */
	public void init(final FMLInitializationEvent event){
		// When disabled no generator is registered, so the other settings have no effect on world
		// generation.
		if (this.wildCropsEnabled)
			GameRegistry.registerWorldGenerator(new WildCropWorldGen(), 0);
	}

	/**The post initialization method
	 */
	public void postinit(final FMLPostInitializationEvent event){

		// Uses the same IGrowable test that is applied to configured crops below, so the log lists
		// exactly the names that would be accepted.
		if (this.showAvailableWildCrops){
			//now try and find available wild crops and print them to the log

			Iterator<Block> iter = Block.field_149771_c.iterator();
			while(iter.hasNext()) {
				Block block = iter.next();				
				if (block instanceof IGrowable)
					FMLLog.info("Available Wild Crop: %s", block.getRegistryName());
			}
		}

		// Names, base blocks too, are resolved here instead of in preinit, because blocks from other
		// mods may not be registered until later.
		Iterator<String> iter = wildCropNames.keySet().iterator();
		while(iter.hasNext()) {
			String categoryName = iter.next();
			Block baseBlock = Block.field_149771_c.func_82594_a(new ResourceLocation(categoryName));

			if (baseBlock == Blocks.field_150350_a)
				continue;

			String[] cropNames = wildCropNames.get(categoryName);			
			FMLLog.info("Adding %s to block %s",Arrays.toString(cropNames), baseBlock);

			List<Block> blocks = new ArrayList<Block>();

			// Names that do not resolve to an IGrowable block are dropped without a log line.
			for (int i = 0; i < cropNames.length; i++) {
				Block b = Block.field_149771_c.func_82594_a(new ResourceLocation(cropNames[i]));

				//only add blocks that are an instance of IGrowable (so they can be ripe crops)
				if (b instanceof IGrowable){				
					FMLLog.info("[WildCrops] Adding crop %s for block %s", b.getRegistryName(), baseBlock.getRegistryName());
					blocks.add(b);
				}
			}

			if (blocks != null){
				// If two categories resolve to the same block, the later one replaces the earlier
				// array.
				this.wildCrops.put(baseBlock, blocks.toArray(new Block[blocks.size()]));
			}
		}		
	}
}
