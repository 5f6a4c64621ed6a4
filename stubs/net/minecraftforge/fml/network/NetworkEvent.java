// Stand-in for the loader's API.
package net.minecraftforge.fml.network;

public class NetworkEvent {
	public static class Context {
	}
}
