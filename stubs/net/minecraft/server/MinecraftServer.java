// Stand-in for Minecraft's integrated server: players, scoreboard, commands and ticks in one JVM.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_2995;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_746;

public class MinecraftServer {
    public final class_1937 overworld = new class_1937(this, false, class_1937.field_25179);
    private final class_3324 playerManager = new class_3324();
    private final class_2995 scoreboard = new class_2995();
    private final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
    /** Player data as written through each persistent attachment's codec, by player name. */
    private final Map<String, Map<class_2960, Object>> savedPlayers = new HashMap<>();

    public void start() {
        // Commands register once, with null registry access, as for an integrated server.
        CommandRegistrationCallback.EVENT.invoker().register(commands, null, class_2170.class_5364.INTEGRATED);
        method_3735();
    }

    protected void method_3735() {}

    public class_3324 method_3760() { return playerManager; }
    public class_2995 method_3845() { return scoreboard; }
    public void execute(Runnable task) { task.run(); }
    /**
     * Only the end-of-tick event fires here; no worlds, players or entities tick.
     */
    public void tick() { ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }

    /** A player joins, read back from saved data; a client, where given, plays as this player. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_3222 join(String name, class_310 client) {
        class_3222 player = new class_3222(this, name);
        savedPlayers.getOrDefault(name, Map.of()).forEach((id, data) -> {
            AttachmentType type = AttachmentRegistry.TYPES.get(id);
            player.setAttached(type, type.persistenceCodec().decode(data));
        });
        if (client != null) {
            client.connection = player;
            client.player = new class_746(new class_1937(null, true, class_1937.field_25179), name);
            client.method_1507(null);
        }
        playerManager.players.add(player);
        // The packet sender passed to JOIN listeners is null here.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
        return player;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void leave(class_3222 player) {
        Map<class_2960, Object> data = new HashMap<>();
        player.attachments.forEach((type, value) -> {
            if (type.persistenceCodec() != null) data.put(type.identifier(), ((AttachmentType) type).persistenceCodec().encode(value));
        });
        savedPlayers.put(player.name, data);
        // No disconnect event fires here, unlike Fabric, whose DISCONNECT listeners run when a
        // player leaves.
        playerManager.players.remove(player);
    }

    /** The player died and respawns as a new entity that keeps the copyOnDeath attachments. */
    public class_3222 respawn(class_3222 dead) {
        class_3222 player = new class_3222(this, dead.name);
        dead.attachments.forEach((type, value) -> { if (type.copyOnDeath()) player.attachments.put(type, value); });
        playerManager.players.set(playerManager.players.indexOf(dead), player);
        return player;
    }

    /** Runs a command as the player, or as the console when player is null. */
    public int runCommand(String command, class_3222 player) throws CommandSyntaxException {
        return commands.execute(command, new class_2168(player));
    }
}
