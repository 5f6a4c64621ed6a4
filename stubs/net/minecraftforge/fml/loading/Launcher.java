// Stand-in for the loader: scans a mod folder, constructs its @Mod classes and fires the loader's events.
package net.minecraftforge.fml.loading;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class Launcher {
	public static void main(String[] args) throws Exception {
		ModFile file = new ModFile(Paths.get(args.length > 0 ? args[0] : "target/classes"));
		for (ModFileScanData.AnnotationData data : file.getScanResult().getAnnotations())
			if (data.getAnnotationType().getClassName().equals(Mod.class.getName())) {
				Class<?> clazz = Class.forName(data.getClassType().getClassName());
				ModList.get().addModFile(clazz.getAnnotation(Mod.class).value(), file);
				clazz.getConstructor().newInstance();
			}
		for (Class<?> type : Arrays.asList(Block.class, Item.class, EntityType.class, Enchantment.class, SoundEvent.class))
			System.out.println(type.getSimpleName() + ": " + register(type));
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
		// Posted unconditionally here; Forge sends client setup only on the physical client.
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
		NetworkRegistry.CHANNELS.forEach((name, channel) -> System.out.println(name + ": " + channel.messages));
	}

	/**
	 * A fresh event per call returns only that call's entries; Forge fires each registry event
	 * once.
	 */
	public static Set<ResourceLocation> register(Class<?> type) throws Exception {
		RegistryEvent.Register<?> event = new RegistryEvent.Register<>(type);
		FMLJavaModLoadingContext.get().getModEventBus().post(event);
		return event.getRegistry().entries.keySet();
	}
}
