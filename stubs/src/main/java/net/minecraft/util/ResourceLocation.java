package net.minecraft.util;

/** Stand-in for Minecraft's ResourceLocation: a "namespace:path" name, "minecraft" when no namespace is given. */
public class ResourceLocation {
	private final String name;

	public ResourceLocation(String name) {
		// Keeps case, where Minecraft's lowercases names.
		this.name = name.indexOf(':') < 0 ? "minecraft:" + name : name;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation && name.equals(((ResourceLocation) other).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
