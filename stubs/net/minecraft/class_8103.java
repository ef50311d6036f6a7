// Stand-in for Minecraft's DamageTypeTags: IS_FALL holds the fall damage type.
package net.minecraft;

public class class_8103 {
    public static final class_6862<String> field_42250 = new class_6862<>("fall");
}
