// Stand-in for Fabric API's ServerPlayNetworking: sends to the connected client through the loopback.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    /** Only the player the client plays as has a client at the other end. */
    public static void send(class_3222 player, class_8710 payload) {
        // Payloads for any other player are dropped silently, whereas Fabric API sends them over
        // that player's own connection.
        if (class_310.method_1551().connection == player) ClientPlayNetworking.receive(payload);
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710 sent) {
        class_8710 payload = PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), sent);
        ((PlayPayloadHandler<class_8710>) PayloadTypeRegistry.receiver(RECEIVERS, payload)).receive(payload, new Context(player));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
        public MinecraftServer server() { return player.method_5682(); }
    }
}
