// Stand-in for Minecraft's MinecraftClient: the one client, its screen, its player and its connection.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_327 textRenderer = new class_327();
    public class_437 screen;
    public class_746 player;
    /** The server side of this client's connection: the player it joined as. */
    public class_3222 connection;

    public static class_310 method_1551() { return INSTANCE; }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 854, 480);
    }

    public void method_1514() {}
    public void execute(Runnable task) { task.run(); }
    public void pressEscape() { if (screen != null && screen.method_25422()) method_1507(null); }

    public class_332 render() {
        class_332 context = new class_332();
        if (screen != null) screen.method_25394(context, 0, 0, 0);
        return context;
    }
}
