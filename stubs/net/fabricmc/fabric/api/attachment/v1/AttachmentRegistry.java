// Stand-in for Fabric API's AttachmentRegistry: builds and registers attachment types by id.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.class_2960;

public final class AttachmentRegistry {
    public static final Map<class_2960, AttachmentType<?>> TYPES = new HashMap<>();

    public static <A> Builder<A> builder() { return new Builder<>(); }

    public static final class Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;
        private boolean copyOnDeath;

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        public Builder<A> copyOnDeath() {
            this.copyOnDeath = true;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            AttachmentType<A> type = new AttachmentType<>(id, codec, initializer, copyOnDeath);
            // A repeated id silently replaces the earlier type here, while Fabric's registry
            // throws an IllegalArgumentException.
            TYPES.put(id, type);
            return type;
        }
    }
}
