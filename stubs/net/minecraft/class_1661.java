// Stand-in for Minecraft's PlayerInventory: the stacks given to the player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    public final List<class_1799> main = new ArrayList<>();

    public void method_7398(class_1799 stack) { main.add(stack); }
}
