// Stand-in for the loader's API.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT
}
