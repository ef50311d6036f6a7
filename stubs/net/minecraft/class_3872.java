// Stand-in for Minecraft's BookScreen: keeps the contents it was opened with.
package net.minecraft;

import java.util.List;

public class class_3872 extends class_437 {
    public final class_3931 contents;

    public class_3872(class_3931 contents) {
        super(class_2561.method_43473());
        this.contents = contents;
    }

    public record class_3931(List<class_2561> pages) {}
}
