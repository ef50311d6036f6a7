// Stand-in for Minecraft's LivingEntity: effects, armor, hands, the item in use, knockback and health.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    public final List<class_1799> armor = new ArrayList<>(Collections.nCopies(4, class_1799.field_8037));
    public final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    public class_1799 activeItem = class_1799.field_8037;
    public int useTimeLeft;
    public double velocityX;
    public double velocityZ;
    public float health = 20;

    public class_1309(class_1937 world, String name) { super(world, name); }

    public Iterable<class_1799> method_5661() { return armor; }
    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }

    /** As in the game, the push goes against (x, z): given attacker minus target, away from the attacker. */
    public void method_6005(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        velocityX -= x / length * strength;
        velocityZ -= z / length * strength;
    }

    public int method_6014() { return useTimeLeft; }

    public void method_6021() {
        activeItem = class_1799.field_8037;
        useTimeLeft = 0;
    }

    public Collection<class_1293> method_6026() { return effects.values(); }
    public class_1799 method_6030() { return activeItem; }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    /** The game's damage: on the server, Fabric's ALLOW_DAMAGE may cancel it before health drops. */
    public boolean damage(class_1282 source, float amount) {
        if (!world.field_9236 && !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        health -= amount;
        return true;
    }
}
