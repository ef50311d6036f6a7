// Stand-in for Minecraft's TextRenderer: wraps text by a fixed glyph width.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public static final int GLYPH_WIDTH = 6;
    public final int field_2000 = 9;

    /**
     * Every character counts as six pixels, unlike Minecraft, which measures each glyph.
     */
    public int method_27525(class_5348 text) { return text.getString().length() * GLYPH_WIDTH; }

    public List<class_5481> method_1728(class_5348 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && (line.length() + 1 + word.length()) * GLYPH_WIDTH > width) {
                String full = line.toString();
                lines.add(() -> full);
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        String last = line.toString();
        lines.add(() -> last);
        return lines;
    }
}
