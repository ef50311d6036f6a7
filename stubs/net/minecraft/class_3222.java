// Stand-in for Minecraft's ServerPlayerEntity: a player on the server, in its overworld.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3222(MinecraftServer server, String name) { super(server.overworld, name); }
}
