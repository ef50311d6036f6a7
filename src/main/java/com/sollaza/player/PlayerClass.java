package com.sollaza.player;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3542;

/**
 * The method_15434 names are stored in saves and form team names such as "sollaza_miner".
 * Renaming one resets stored choices to NONE.
 */
public enum PlayerClass implements class_3542 {
    /**
     * NONE is the default and the "not chosen" marker that ModNetwork and TeamManager check.
     */
    NONE("none", class_1802.field_8162),
    BLACKSMITH("blacksmith", class_1802.field_8782),
    MINER("miner", class_1802.field_8403),
    WARRIOR("warrior", class_1802.field_8371),
    FARMER("farmer", class_1802.field_8609);

    private final String name;
    private final class_1792 icon;

    PlayerClass(String name, class_1792 icon) {
        this.name = name;
        this.icon = icon;
    }

    public class_1792 getIcon() {
        return icon;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
