// Stand-in: NeoForge's Dist.
package net.neoforged.api.distmarker;

/**
 * NeoForge also has DEDICATED_SERVER.
 */
public enum Dist {
    CLIENT
}
