package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

/** Stand-in for Minecraft's World: flat land, stone to y 59, dirt to y 62, grass at y 63 (sand in every third chunk along x), and the blocks set on it. */
public class World {
	public final long seed;
	/** The blocks set, in the order they were first set. */
	public final Map<BlockPos, IBlockState> placed = new LinkedHashMap<BlockPos, IBlockState>();

	public World(long seed) {
		this.seed = seed;
	}

	public void getBiomeForCoordsBody(BlockPos pos) {
	}

	public IBlockState func_180495_p(BlockPos pos) {
		if (placed.containsKey(pos))
			return placed.get(pos);
		int y = pos.func_177956_o();
		Block surface = Math.floorMod(pos.func_177958_n() >> 4, 3) == 0 ? Blocks.SAND : Blocks.GRASS;
		return (y > 63 ? Blocks.field_150350_a : y == 63 ? surface : y > 59 ? Blocks.DIRT : Blocks.STONE).func_176223_P();
	}

	/** The position just above the highest block of the column that is not air. */
	public BlockPos func_175672_r(BlockPos pos) {
		int y = 255;
		while (y > 0 && func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_177230_c() == Blocks.field_150350_a)
			y--;
		return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
	}

	/**
	 * Ignores flags and always returns true. Minecraft's setBlockState returns false outside the
	 * build height.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		placed.put(pos, state);
		return true;
	}
}
