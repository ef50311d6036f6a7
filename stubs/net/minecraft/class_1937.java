// Stand-in for Minecraft's World: side, dimension key, block states by position and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(class_2960.method_60656("overworld"));
    public final boolean field_9236;
    public final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    public final List<Sound> sounds = new ArrayList<>();

    public class_1937(MinecraftServer server, boolean isClient, class_5321<class_1937> key) {
        this.server = server;
        this.field_9236 = isClient;
        this.key = key;
    }

    public class_5321<class_1937> method_27983() { return key; }

    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    public void setBlockState(class_2338 pos, class_2680 state) { states.put(pos, state); }

    /**
     * Only the position and sound are recorded here; nothing plays, and except, category, volume
     * and pitch are ignored.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(pos, sound));
    }

    public boolean method_8608() { return field_9236; }
    public record Sound(class_2338 pos, class_3414 sound) {}
}
