// Stand-in for Fabric API's ClientPlayNetworking: sends to the integrated server through the loopback.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    /**
     * Hands the payload straight to the server handler on the calling thread, whereas Fabric sends
     * it over the connection to be handled later.
     */
    public static void send(class_8710 payload) { ServerPlayNetworking.receive(class_310.method_1551().connection, payload); }

    @SuppressWarnings("unchecked")
    public static void receive(class_8710 sent) {
        class_8710 payload = PayloadTypeRegistry.transfer(PayloadTypeRegistry.playS2C(), sent);
        ((PlayPayloadHandler<class_8710>) PayloadTypeRegistry.receiver(RECEIVERS, payload)).receive(payload, new Context(class_310.method_1551()));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {}
}
