// Stand-in for Minecraft's StatusEffects: the effects the mod gives.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5899 = effect(), field_5903 = effect(), field_5904 = effect(),
            field_5909 = effect(), field_5910 = effect(), field_5914 = effect(), field_5916 = effect(),
            field_5917 = effect(), field_5919 = effect(), field_38092 = effect();

    private static class_6880<class_1291> effect() { return new class_6880<>(new class_1291()); }
}
