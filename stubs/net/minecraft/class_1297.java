// Stand-in for Minecraft's Entity: name, world, position and Fabric's attachments.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.MinecraftServer;

public class class_1297 implements AttachmentTarget {
    public final String name;
    public class_1937 world;
    public double x;
    public double y;
    public double z;
    public final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public MinecraftServer method_5682() { return world.server; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_1937 method_37908() { return world; }

    public String method_5820() { return name; }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrCreate(AttachmentType<A> type) {
        return (A) attachments.computeIfAbsent(type, t -> type.initializer().get());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
    }
}
