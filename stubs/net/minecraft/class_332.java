// Stand-in for Minecraft's DrawContext: records the text drawn and draws nothing else.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
    public void method_51427(class_1799 stack, int x, int y) {}

    /**
     * Position, color and shadow are ignored; only the string is kept.
     */
    public int method_51430(class_327 renderer, class_5481 text, int x, int y, int color, boolean shadow) {
        drawn.add(text.getString());
        return x + renderer.method_27525(text::getString);
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51430(renderer, text::getString, x, y, color, shadow);
    }

    public class_4587 method_51448() { return matrices; }
}
