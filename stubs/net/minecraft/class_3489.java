// Stand-in for Minecraft's ItemTags: MEAT.
package net.minecraft;

public class class_3489 {
    public static final class_6862<class_1792> field_49932 = new class_6862<>();
}
