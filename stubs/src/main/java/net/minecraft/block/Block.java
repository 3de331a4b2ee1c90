package net.minecraft.block;

import java.util.Iterator;
import java.util.LinkedHashMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft's Block: a named block with a default state, and the block registry. */
public class Block {
	public static final Registry field_149771_c = new Registry();

	static {
		// the vanilla blocks register themselves as soon as the registry is first used
		Object air = Blocks.field_150350_a;
	}

	private final ResourceLocation name;

	public Block(String name) {
		this.name = new ResourceLocation(name);
		// Registers itself on creation. Minecraft registers blocks apart from the constructor.
		field_149771_c.put(this.name, this);
	}

	public ResourceLocation getRegistryName() {
		return name;
	}

	public IBlockState func_176223_P() {
		return new IBlockState(this, 0);
	}

	@Override
	public String toString() {
		return "Block{" + name + "}";
	}

	/** The blocks by name; an unknown name gives air. */
	public static class Registry extends LinkedHashMap<ResourceLocation, Block> implements Iterable<Block> {
		public Block func_82594_a(ResourceLocation name) {
			return getOrDefault(name, Blocks.field_150350_a);
		}

		@Override
		public Iterator<Block> iterator() {
			return values().iterator();
		}
	}
}
