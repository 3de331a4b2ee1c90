package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

/** Stand-in for Minecraft's BlockCrops: a growable block aged from 0 to its maximum. */
public class BlockCrops extends Block implements IGrowable {
	private final int maxAge;

	public BlockCrops(String name, int maxAge) {
		super(name);
		this.maxAge = maxAge;
	}

	public int func_185526_g() {
		return maxAge;
	}

	public IBlockState func_176203_a(int age) {
		return new IBlockState(this, age);
	}
}
