// Stand-in for Minecraft's PlayerEntity: inventory, abilities, messages, and the interactions the game fires events for.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_1657 extends class_1309 {
    public final class_1661 inventory = new class_1661();
    public final class_1656 abilities = new class_1656();
    public final List<class_2561> chat = new ArrayList<>();
    public final List<class_2561> actionBar = new ArrayList<>();

    public class_1657(class_1937 world, String name) { super(world, name); }

    public void method_7353(class_2561 message, boolean overlay) { (overlay ? actionBar : chat).add(message); }
    public class_1661 method_31548() { return inventory; }

    public class_1656 method_31549() { return abilities; }

    /** Right-click on a block: Fabric's UseBlockCallback runs first; PASS lets the game go on. */
    public class_1269 useBlock(class_1268 hand, class_2338 pos) {
        return UseBlockCallback.EVENT.invoker().interact(this, world, hand, new class_3965(pos));
    }

    /** Right-click with an item: Fabric's UseItemCallback runs first; on PASS the item's own use runs. */
    public class_1271<class_1799> useItem(class_1268 hand) {
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(this, world, hand);
        return result.result() != class_1269.field_5811 ? result : method_5998(hand).method_7909().method_7836(world, this, hand);
    }

    /** Breaking a block: Fabric's BEFORE may cancel it; otherwise the block becomes air. */
    public boolean breakBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, this, pos, state, null)) return false;
        world.setBlockState(pos, class_2246.field_10124.method_9564());
        return true;
    }
}
