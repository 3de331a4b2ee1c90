package net.minecraft.block.state;

import net.minecraft.block.Block;

/** Stand-in for Minecraft's block state: a block and its age. */
public class IBlockState {
	private final Block block;
	public final int age;

	public IBlockState(Block block, int age) {
		this.block = block;
		this.age = age;
	}

	public Block func_177230_c() {
		return block;
	}
}
