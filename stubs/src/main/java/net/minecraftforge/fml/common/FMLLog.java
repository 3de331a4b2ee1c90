package net.minecraftforge.fml.common;

/** Stand-in for Forge's FMLLog: writes each line to standard output. */
public class FMLLog {
	public static void info(String format, Object... data) {
		System.out.println(String.format(format, data));
	}
}
