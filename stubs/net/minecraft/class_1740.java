// Stand-in for Minecraft's ArmorMaterials: LEATHER.
package net.minecraft;

public class class_1740 {
    public static final class_6880<class_1741> field_7897 = new class_6880<>(new class_1741());
}
