// Stand-in for Minecraft's ButtonWidget: a message and a press action the host can press.
package net.minecraft;

public class class_4185 implements class_364 {
    public final class_2561 message;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(new class_4185(message, onPress));
    }

    /** Nothing renders, so the position is not kept. */
    public void method_48229(int x, int y) {}

    public void press() { onPress.onPress(this); }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4185 button;

        class_7840(class_4185 button) { this.button = button; }

        public class_7840 method_46434(int x, int y, int width, int height) {
            return this;
        }

        public class_4185 method_46431() { return button; }
    }
}
