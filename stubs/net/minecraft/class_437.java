// Stand-in for Minecraft's Screen: title, size and children, initialised and rendered on demand.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final class_2561 title;
    public final List<class_364> children = new ArrayList<>();
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) { this.title = title; }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.textRenderer;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** Presses the button whose message reads label, as a click on it would. */
    public void press(String label) {
        children.stream().filter(child -> child instanceof class_4185 button && button.message.getString().equals(label))
                .findFirst().map(class_4185.class::cast).orElseThrow().press();
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    /**
     * Children are not drawn here, unlike Minecraft's Screen, which renders its drawables after
     * the background.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    public boolean method_25422() { return true; }
}
