// Stand-in for Minecraft's Items: the items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = item(), field_8782 = item(), field_8403 = item(), field_8371 = item(),
            field_8609 = new class_1794(new class_1792.class_1793()), field_8449 = item(), field_8317 = item(),
            field_8309 = item(), field_46250 = item(), field_46249 = item(), field_42711 = item(), field_43195 = item(),
            field_8179 = item(), field_8567 = item(), field_8790 = item(), field_8116 = item();

    private static class_1792 item() { return new class_1792(new class_1792.class_1793()); }
}
