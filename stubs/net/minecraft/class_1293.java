// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private final int duration;
    private final int amplifier;
    private final boolean showParticles;
    private final boolean showIcon;

    /**
     * The ambient argument is dropped, unlike Minecraft, which stores it on the effect.
     */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_6880<class_1291> method_5579() { return type; }

    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }
    public boolean method_5581() { return showParticles; }
    public boolean method_5592() { return showIcon; }
}
