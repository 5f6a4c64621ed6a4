// Stand-in for the loader's API.
package net.minecraftforge.eventbus.api;

public class Event {
}
