package net.minecraft.util.math;

import java.util.Random;

/** Stand-in for Minecraft's MathHelper. */
public class MathHelper {
	/** A random int from min to max, both included; min when max is not above it. */
	public static int func_76136_a(Random random, int min, int max) {
		return max <= min ? min : min + random.nextInt(max - min + 1);
	}
}
