// Stand-in for Minecraft's PacketByteBuf: a plain byte buffer.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    /**
     * Fixed at 64 KiB, so overflowing writes throw, unlike Minecraft's buffer, which grows.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1 << 16);

    public class_2540 method_10817(Enum<?> value) {
        writeInt(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) { return type.getEnumConstants()[readInt()]; }
    public void writeInt(int value) { buffer.putInt(value); }
    public int readInt() { return buffer.getInt(); }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buffer.putInt(bytes.length).put(bytes);
    }

    public String readString() {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Ends writing: what was written is read from the start. */
    public void flip() { buffer.flip(); }
}
