/*
 * Entry class of the horror_particles mod. The constructor builds a HorrorParticlesModElements and
 * subscribes to two event buses. Mod-bus handlers pass each setup event to every element in
 * getElements order. They also fill each registry event's registry with the get() result of every
 * block, item, entity or enchantment entry, while the sound event goes to the elements object
 * whole. Server start arrives on the Forge bus through the nested listener. elements is assigned
 * before either bus registration, so it is set before any handler can run.
 */
package net.mcreator.horrorparticles;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("horror_particles")
public class HorrorParticlesMod {
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The supplier reports "1" and both predicates accept only a version string equal to "1", so
	 * client and server must carry the same PROTOCOL_VERSION. The channel is built when the class
	 * loads, before the constructor runs.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("horror_particles", "horror_particles"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public HorrorParticlesModElements elements;

	public HorrorParticlesMod() {
		elements = new HorrorParticlesModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		// Server start is posted on the Forge bus, not the mod bus, so it needs this separate
		// listener. The listener keeps the mod itself and reads its elements field only when the
		// event arrives.
		MinecraftForge.EVENT_BUS.register(new HorrorParticlesModFMLBusEvents(this));
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		elements.getElements().forEach(element -> element.init(event));
	}

	@SubscribeEvent
	public void clientLoad(FMLClientSetupEvent event) {
		elements.getElements().forEach(element -> element.clientLoad(event));
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		elements.getBlocks().forEach(block -> event.getRegistry().register(block.get()));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		elements.getItems().forEach(item -> event.getRegistry().register(item.get()));
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		elements.getEntities().forEach(entity -> event.getRegistry().register(entity.get()));
	}

	@SubscribeEvent
	public void registerEnchantments(RegistryEvent.Register<Enchantment> event) {
		elements.getEnchantments().forEach(enchantment -> event.getRegistry().register(enchantment.get()));
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		elements.registerSounds(event);
	}

	public static class HorrorParticlesModFMLBusEvents {
		private final HorrorParticlesMod parent;

		HorrorParticlesModFMLBusEvents(HorrorParticlesMod parent) {
			this.parent = parent;
		}

		@SubscribeEvent
		public void serverLoad(FMLServerStartingEvent event) {
			this.parent.elements.getElements().forEach(element -> element.serverLoad(event));
		}
	}
}
