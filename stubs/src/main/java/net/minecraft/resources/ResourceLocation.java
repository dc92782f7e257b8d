// Stand-in: Minecraft's ResourceLocation.
package net.minecraft.resources;

/**
 * Keeps only the path, while Minecraft's ResourceLocation also holds a namespace, which is
 * minecraft for withDefaultNamespace.
 */
public record ResourceLocation(String path) {
    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation(path);
    }

    public String getPath() {
        return path;
    }
}
