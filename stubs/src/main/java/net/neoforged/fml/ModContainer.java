// Stand-in: NeoForge's ModContainer.
package net.neoforged.fml;

public abstract class ModContainer {
}
