package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.IGrowable;

/** Stand-in for Minecraft's Blocks: the vanilla blocks that the stand-in world and configs use. */
public class Blocks {
	/**
	 * Here building a block registers it; Minecraft's Blocks only looks up registered blocks.
	 */
	public static final Block field_150350_a = new Block("air");
	public static final Block field_150458_ak = new Block("farmland");
	public static final Block STONE = new Block("stone");
	public static final Block DIRT = new Block("dirt");
	public static final Block SAND = new Block("sand");
	public static final Block GRASS = new Growable("grass");

	static {
		new Growable("sapling");
		new BlockCrops("wheat", 7);
		new BlockCrops("carrots", 7);
		new BlockCrops("potatoes", 7);
		new BlockCrops("beetroots", 3);
	}

	private static class Growable extends Block implements IGrowable {
		Growable(String name) {
			super(name);
		}
	}
}
