// Stand-in for the loader's API.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends ForgeRegistryEntry<?>> {
	public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	/**
	 * Stores a null name, where Forge throws.
	 */
	public void register(V value) {
		entries.put(value.getRegistryName(), value);
	}
}
