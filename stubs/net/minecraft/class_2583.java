// Stand-in for Minecraft's Style: a formatting and a font.
package net.minecraft;

public record class_2583(class_124 formatting, class_2960 font) {
    public static final class_2583 EMPTY = new class_2583(null, null);

    public class_2583 method_10977(class_124 color) { return new class_2583(color, font); }

    public class_2583 method_27704(class_2960 font) { return new class_2583(formatting, font); }
}
