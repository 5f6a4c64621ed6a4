// Stand-in for the loader's API.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class ModList {
	private static final Map<String, ModFileInfo> MOD_FILES = new HashMap<>();

	/**
	 * New instance per call, unlike Forge's singleton; map is static.
	 */
	public static ModList get() {
		return new ModList();
	}

	public ModFileInfo getModFileById(String modId) {
		return MOD_FILES.get(modId);
	}

	public void addModFile(String modId, ModFile file) {
		MOD_FILES.put(modId, new ModFileInfo(file));
	}
}
