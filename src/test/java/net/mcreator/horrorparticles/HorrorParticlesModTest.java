/*
 * Checks the mod's loading against the compiled test classes. start registers the test-classes
 * folder under the mod id and builds one mod that every test shares, along with the static log
 * that the nested elements append to. Each log entry carries the element's sortid, so the tests
 * can read initialisation and event order from the log. Tests that inspect the log look only at
 * its first two or last entries, since other tests also append to it. Registry and channel results
 * are read back through Launcher.register and the channel's messages map.
 */
package net.mcreator.horrorparticles;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class HorrorParticlesModTest {
	static final List<String> log = new ArrayList<>();
	static HorrorParticlesMod mod;

	@BeforeClass
	public static void start() throws Exception {
		// The folder is registered under the mod id first, because the element assertions expect
		// the mod built next to know AElement and BElement.
		ModList.get().addModFile("horror_particles", new ModFile(Paths.get("target/test-classes")));
		mod = new HorrorParticlesMod();
	}

	@Test
	public void startIsFoundByTheModId() {
		assertEquals("horror_particles", HorrorParticlesMod.class.getAnnotation(Mod.class).value());
	}

	@Test
	public void soundsRegisterUnderTheirOwnNames() throws Exception {
		// Launcher.register posts a fresh SoundEvent registry event on the shared mod bus, which
		// reaches registerSounds, and returns the names that ended up in that event's registry.
		assertEquals(HorrorParticlesModElements.sounds.keySet(), Launcher.register(SoundEvent.class));
		assertEquals(43, HorrorParticlesModElements.sounds.size());
	}

	@Test
	public void elementsInitialiseInSortidOrderAndSubclassesAreSkipped() {
		// BElement (sortid 2) is expected before AElement (sortid 7), although AElement's class
		// file sorts first in the scan. SubElement, though tagged, is expected to be absent.
		assertEquals(Arrays.asList(BElement.class, AElement.class),
				mod.elements.getElements().stream().map(Object::getClass).collect(Collectors.toList()));
		// These are the first two entries, because start built the mod before any test ran.
		assertEquals(Arrays.asList("initElements2", "initElements7"), log.subList(0, 2));
	}

	@Test
	public void anElementThatCannotBeBuiltEndsTheScan() throws Exception {
		// The temp folder holds no class files, so its scan is empty and the three entries are
		// added by hand. AnnotationData has no equals, so the second BElement entry is kept as a
		// separate entry in the set.
		ModFile file = new ModFile(Files.createTempDirectory("mod"));
		for (Class<?> clazz : Arrays.asList(BElement.class, BrokenElement.class, BElement.class))
			file.getScanResult().getAnnotations().add(new ModFileScanData.AnnotationData(
					Type.getType(HorrorParticlesModElements.ModElement.Tag.class), Type.getType(clazz)));
		// This replaces the test-classes file for the mod id in the shared map.
		ModList.get().addModFile("horror_particles", file);
		// BrokenElement has only a no-argument constructor. The test expects one element, with
		// BElement's initElements as the last log entry, so nothing after BrokenElement, including
		// the second BElement, is built.
		assertEquals(1, new HorrorParticlesModElements().getElements().size());
		assertEquals("initElements2", log.get(log.size() - 1));
	}

	@Test
	public void contentRegistersUnderItsNames() throws Exception {
		// Each set prints as its single ResourceLocation, namespace:path. AElement supplies the
		// block and item, BElement the entity and enchantment.
		assertEquals("[horror_particles:block]", Launcher.register(Block.class).toString());
		assertEquals("[horror_particles:item]", Launcher.register(Item.class).toString());
		assertEquals("[horror_particles:entity]", Launcher.register(EntityType.class).toString());
		assertEquals("[horror_particles:enchantment]", Launcher.register(Enchantment.class).toString());
	}

	@Test
	public void lifecycleEventsReachTheElements() throws Exception {
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
		// Only AElement overrides these three hooks, so the last three entries are expected to
		// carry its sortid 7 in posting order.
		assertEquals(Arrays.asList("init7", "clientLoad7", "serverLoad7"), log.subList(log.size() - 3, log.size()));
	}

	@Test
	public void messagesTakeIdsInCallOrder() {
		// BElement's initElements runs first, so String is expected at id 0 and Integer at id 1.
		// The TreeMap prints the ids in ascending order.
		assertEquals("{0=class java.lang.String, 1=class java.lang.Integer}", HorrorParticlesMod.PACKET_HANDLER.messages.toString());
	}

	private static ResourceLocation name(String path) {
		return new ResourceLocation("horror_particles", path);
	}

	@HorrorParticlesModElements.ModElement.Tag
	public static class AElement extends HorrorParticlesModElements.ModElement {
		public AElement(HorrorParticlesModElements elements) {
			super(elements, 7);
		}

		@Override
		public void initElements() {
			log.add("initElements" + sortid);
			// The supplier builds the Block only when the registry handler calls get() on it.
			elements.blocks.add(() -> new Block().setRegistryName(name("block")));
			elements.items.add(() -> new Item().setRegistryName(name("item")));
			// Encoder, decoder and handler may be null here because the channel keeps only the
			// message type.
			elements.addNetworkMessage(Integer.class, null, null, null);
		}

		@Override
		public void init(FMLCommonSetupEvent event) {
			log.add("init" + sortid);
		}

		@Override
		public void clientLoad(FMLClientSetupEvent event) {
			log.add("clientLoad" + sortid);
		}

		@Override
		public void serverLoad(FMLServerStartingEvent event) {
			log.add("serverLoad" + sortid);
		}
	}

	@HorrorParticlesModElements.ModElement.Tag
	public static class BElement extends HorrorParticlesModElements.ModElement {
		public BElement(HorrorParticlesModElements elements) {
			super(elements, 2);
		}

		@Override
		public void initElements() {
			log.add("initElements" + sortid);
			elements.entities.add(() -> new EntityType<>().setRegistryName(name("entity")));
			elements.enchantments.add(() -> new Enchantment().setRegistryName(name("enchantment")));
			elements.addNetworkMessage(String.class, null, null, null);
		}
	}

	/**
	 * Tagged and a subclass of AElement; the ordering test expects it not to become an element.
	 */
	@HorrorParticlesModElements.ModElement.Tag
	public static class SubElement extends AElement {
		public SubElement(HorrorParticlesModElements elements) {
			super(elements);
		}
	}

	/**
	 * Carries no Tag and cannot take an elements argument, so it serves only as the element that
	 * fails to build.
	 */
	public static class BrokenElement extends HorrorParticlesModElements.ModElement {
		public BrokenElement() {
			super(null, 0);
		}
	}
}
