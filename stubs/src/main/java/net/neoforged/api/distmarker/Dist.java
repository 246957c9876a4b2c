// Stand-in for NeoForge's Dist: the physical side; the host is client and server at once.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
