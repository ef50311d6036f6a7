// Stand-in for Minecraft's Team: name, prefix and color.
package net.minecraft;

public class class_268 {
    private final String name;
    public class_2561 prefix = class_2561.method_43473();
    public class_124 color;

    public class_268(String name) { this.name = name; }

    public String method_1197() { return name; }
    /**
     * Unlike Minecraft, no scoreboard update follows.
     */
    public void method_1138(class_2561 prefix) { this.prefix = prefix; }
    public void method_1141(class_124 color) { this.color = color; }
}
