// Stand-in for Minecraft's PacketCodecs: STRING and toList.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_9135 {
    class_9139<class_2540, String> field_48554 = class_9139.method_56437(class_2540::writeString, class_2540::readString);

    static <B extends class_2540, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.method_56437((buf, list) -> {
            // The size is a four-byte int here; Minecraft writes a VarInt.
            buf.writeInt(list.size());
            list.forEach(value -> codec.encode(buf, value));
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (int size = buf.readInt(); list.size() < size; ) list.add(codec.decode(buf));
            return list;
        });
    }
}
