/*
 * Builds the mod's content container: a static table of sound events keyed by id, plus every
 * ModElement subclass found through the Tag annotation in the mod file's scan data. The
 * constructor creates each tagged element with this container as its argument, sorts the elements
 * by sortid and then calls initElements on each, in that order. The element list and the supplier
 * lists for blocks, items, entities and enchantments are public, and their getters hand out the
 * same list objects. registerSounds copies the sound table into a registry event.
 * addNetworkMessage registers packet types on HorrorParticlesMod.PACKET_HANDLER and numbers them
 * in the order of the calls.
 */
package net.mcreator.horrorparticles;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * One instance holds the lists that elements share, and each element keeps a reference back to it.
 */
public class HorrorParticlesModElements {
	/**
	 * Once the constructor finishes, this list is in ascending sortid order and initElements has
	 * run on every entry.
	 */
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	public final List<Supplier<Enchantment>> enchantments = new ArrayList<>();
	/**
	 * This map is static, so all instances share it. Each key is also used as the registry name
	 * when the sound is registered.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();
	public HorrorParticlesModElements() {
		// The key and the SoundEvent's own location are built from the same namespace and path. A
		// second construction puts equal keys again, which replaces the old values, so the map
		// does not grow.
		sounds.put(new ResourceLocation("horror_particles", "donttochme"),
				new SoundEvent(new ResourceLocation("horror_particles", "donttochme")));
		sounds.put(new ResourceLocation("horror_particles", "moan2"),
				new SoundEvent(new ResourceLocation("horror_particles", "moan2")));
		sounds.put(new ResourceLocation("horror_particles", "atmospheric"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmospheric")));
		sounds.put(new ResourceLocation("horror_particles", "atmospheric2"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmospheric2")));
		sounds.put(new ResourceLocation("horror_particles", "atmospheric3"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmospheric3")));
		sounds.put(new ResourceLocation("horror_particles", "atmospheric4"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmospheric4")));
		sounds.put(new ResourceLocation("horror_particles", "atmospheric5"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmospheric5")));
		sounds.put(new ResourceLocation("horror_particles", "atmospheric6"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmospheric6")));
		sounds.put(new ResourceLocation("horror_particles", "atmospheric7"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmospheric7")));
		sounds.put(new ResourceLocation("horror_particles", "atmospheric8"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmospheric8")));
		sounds.put(new ResourceLocation("horror_particles", "atmosphericfast"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmosphericfast")));
		sounds.put(new ResourceLocation("horror_particles", "atmosphericfast2"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmosphericfast2")));
		sounds.put(new ResourceLocation("horror_particles", "atmosphericfas3"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmosphericfas3")));
		sounds.put(new ResourceLocation("horror_particles", "atmosphericfast4"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmosphericfast4")));
		sounds.put(new ResourceLocation("horror_particles", "atmosphericfast5"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmosphericfast5")));
		sounds.put(new ResourceLocation("horror_particles", "atmosphericfastforest"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmosphericfastforest")));
		sounds.put(new ResourceLocation("horror_particles", "atmosphericscary"),
				new SoundEvent(new ResourceLocation("horror_particles", "atmosphericscary")));
		sounds.put(new ResourceLocation("horror_particles", "ambient1"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambient1")));
		sounds.put(new ResourceLocation("horror_particles", "ambientcreepy"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientcreepy")));
		sounds.put(new ResourceLocation("horror_particles", "ambientcreepy2"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientcreepy2")));
		sounds.put(new ResourceLocation("horror_particles", "ambientdark"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientdark")));
		sounds.put(new ResourceLocation("horror_particles", "ambientdark2"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientdark2")));
		sounds.put(new ResourceLocation("horror_particles", "ambientghost"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientghost")));
		sounds.put(new ResourceLocation("horror_particles", "ambientlonely"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientlonely")));
		sounds.put(new ResourceLocation("horror_particles", "ambientnecromancy"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientnecromancy")));
		sounds.put(new ResourceLocation("horror_particles", "ambientscary"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientscary")));
		sounds.put(new ResourceLocation("horror_particles", "ambientscary3d"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientscary3d")));
		sounds.put(new ResourceLocation("horror_particles", "ambientscarybig"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientscarybig")));
		sounds.put(new ResourceLocation("horror_particles", "ambientscarypodezd"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientscarypodezd")));
		sounds.put(new ResourceLocation("horror_particles", "ambientscarysmall"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientscarysmall")));
		sounds.put(new ResourceLocation("horror_particles", "ambientscarysmall2"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientscarysmall2")));
		sounds.put(new ResourceLocation("horror_particles", "ambientscarysmall3"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientscarysmall3")));
		sounds.put(new ResourceLocation("horror_particles", "ambientscarysmall4"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientscarysmall4")));
		sounds.put(new ResourceLocation("horror_particles", "ambientshkatylka"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientshkatylka")));
		sounds.put(new ResourceLocation("horror_particles", "ambientveryscary"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientveryscary")));
		sounds.put(new ResourceLocation("horror_particles", "ambientzvon"),
				new SoundEvent(new ResourceLocation("horror_particles", "ambientzvon")));
		sounds.put(new ResourceLocation("horror_particles", "youaredie"),
				new SoundEvent(new ResourceLocation("horror_particles", "youaredie")));
		sounds.put(new ResourceLocation("horror_particles", "scream2"),
				new SoundEvent(new ResourceLocation("horror_particles", "scream2")));
		sounds.put(new ResourceLocation("horror_particles", "scream"),
				new SoundEvent(new ResourceLocation("horror_particles", "scream")));
		sounds.put(new ResourceLocation("horror_particles", "suspense"),
				new SoundEvent(new ResourceLocation("horror_particles", "suspense")));
		sounds.put(new ResourceLocation("horror_particles", "scarysong"),
				new SoundEvent(new ResourceLocation("horror_particles", "scarysong")));
		sounds.put(new ResourceLocation("horror_particles", "icanseeyou"),
				new SoundEvent(new ResourceLocation("horror_particles", "icanseeyou")));
		sounds.put(new ResourceLocation("horror_particles", "stepsaxo"),
				new SoundEvent(new ResourceLocation("horror_particles", "stepsaxo")));
		// Classes are found from the annotation index in the mod file's scan result, not by
		// searching the classpath. The lookup is by the mod id used for the sound keys.
		try {
			ModFileScanData scanData = ModList.get().getModFileById("horror_particles").getFile().getScanResult();
			Set<ModFileScanData.AnnotationData> annotations = scanData.getAnnotations();
			for (ModFileScanData.AnnotationData annotationData : annotations) {
				// Scan data holds type names rather than loaded classes, so the annotation is
				// matched by comparing class-name strings.
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses of ModElement pass this test, so a tagged class two
					// levels down is skipped. getConstructor(getClass()) needs a public
					// constructor whose single parameter is exactly this container's runtime type.
					if (clazz.getSuperclass() == ModElement.class)
						elements.add((ModElement) clazz.getConstructor(getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// Any exception, such as a missing class or constructor, ends the whole scan loop.
			// Elements added before the failure stay in the list, and sorting and initialisation
			// still run.
			e.printStackTrace();
		}
		// Collections.sort is stable, so elements with equal sortid keep the order they were found
		// in, which is the order the annotation set happens to iterate.
		Collections.sort(elements);
		// Each element's initElements runs here, inside the constructor, after all elements exist
		// and are sorted.
		elements.forEach(ModElement::initElements);
	}

	/**
	 * Each SoundEvent gets its map key as its registry name before being handed to the event's
	 * registry, so its id matches the key.
	 */
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	/**
	 * This is the discriminator for the next packet type. It counts up from 0 for each instance.
	 */
	private int messageID = 0;

	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder,
									Function<PacketBuffer, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// IDs follow call order: the first call registers its type as 0 and the second as 1. Both
		// sides must therefore make the calls in the same sequence for IDs to line up.
		HorrorParticlesMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Callers get the live list, not a copy, so changes they make show up in the container.
	 */
	public List<ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Block>> getBlocks() {
		return blocks;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public List<Supplier<EntityType<?>>> getEntities() {
		return entities;
	}

	public List<Supplier<Enchantment>> getEnchantments() {
		return enchantments;
	}

	/**
	 * Base class for discovered content. A subclass must also carry Tag and be a direct child of
	 * this class to be found by the scan in the container's constructor.
	 */
	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		/**
		 * This is the shared container passed in by the scan, and it gives subclasses access to
		 * the supplier lists and addNetworkMessage.
		 */
		protected final HorrorParticlesModElements elements;
		/**
		 * This sets the position in the element order: a lower value is sorted earlier and
		 * initialised earlier.
		 */
		protected final int sortid;

		public ModElement(HorrorParticlesModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * This is called once from the container's constructor, after sorting. The default does
		 * nothing.
		 */
		public void initElements() {
		}

		/**
		 * This is a hook for the common setup event. The default is empty, so a subclass only
		 * overrides what it needs.
		 */
		public void init(FMLCommonSetupEvent event) {
		}

		/**
		 * This is a hook for server start. The default does nothing.
		 */
		public void serverLoad(FMLServerStartingEvent event) {
		}

		/**
		 * Because of OnlyIn(CLIENT), this method exists only in the client build, so an override
		 * must not be called from server-side code.
		 */
		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// The order is ascending by sortid. For sortid 1 against 3, the result is 1 - 3 = -2,
			// so the element with sortid 1 sorts first. Equal ids give 0.
			return this.sortid - other.sortid;
		}
	}

}
