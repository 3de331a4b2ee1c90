package net.minecraft.block;

/** Stand-in for Minecraft's IGrowable: marks a block that can grow. */
public interface IGrowable {
}
