// Stand-in: Minecraft's Component.
package net.minecraft.network.chat;

public record Component(String text, Style style) {
    public static Component literal(String text) {
        return new Component(text, Style.EMPTY);
    }

    /**
     * Replaces the style outright, while Minecraft's MutableComponent.withStyle merges into its
     * own style and returns itself.
     */
    public Component withStyle(Style style) {
        return new Component(text, style);
    }
}
