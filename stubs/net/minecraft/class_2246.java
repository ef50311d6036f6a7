// Stand-in for Minecraft's Blocks: air and the blocks the mod names.
package net.minecraft;

public class class_2246 {
    /**
     * Each block here has a single state, unlike Minecraft's.
     */
    public static final class_2248 field_10124 = new class_2248(), field_9980 = new class_2248(),
            field_10535 = new class_2248(), field_10105 = new class_2248(), field_10414 = new class_2248(),
            field_10333 = new class_2248(), field_10398 = new class_2248(), field_10362 = new class_2248(),
            field_10114 = new class_2248(), field_10306 = new class_2248(), field_10303 = new class_2248(),
            field_10254 = new class_2248(), field_10084 = new class_2248();
}
