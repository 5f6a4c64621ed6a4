// Stand-in for the loader's API.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent {
	public static class Register<T extends ForgeRegistryEntry<?>> extends GenericEvent<T> {
		/**
		 * Fresh per event, unlike Forge's shared game registry.
		 */
		private final IForgeRegistry<T> registry = new IForgeRegistry<>();

		public Register(Class<?> type) {
			super(type);
		}

		public IForgeRegistry<T> getRegistry() {
			return registry;
		}
	}
}
