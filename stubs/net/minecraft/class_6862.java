// Stand-in for Minecraft's TagKey, holding the entries a data pack would give it.
package net.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class class_6862<T> {
    public final Set<T> entries = new HashSet<>();

    @SafeVarargs
    public class_6862(T... entries) { this.entries.addAll(List.of(entries)); }
}
