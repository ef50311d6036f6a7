/*
 * Shows one class at a time on a centred stone panel, with arrow buttons to cycle through four
 * classes. Button presses only change currentIndex. On each frame, render reads that index, wraps
 * the class's description and trait text, sizes the panel to fit it, and places the three buttons
 * around the panel. Select sends a SelectClassPayload for the current class and closes the screen.
 */
package com.sollaza.client.gui;

import com.sollaza.network.SelectClassPayload;
import com.sollaza.player.PlayerClass;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public class ClassSelectionScreen extends class_437 {
    /**
     * Array order sets the cycling order and which class each index sends; the screen opens on
     * index 0, BLACKSMITH.
     */
    private static final PlayerClass[] CLASSES = {
        PlayerClass.BLACKSMITH, PlayerClass.MINER,
        PlayerClass.WARRIOR, PlayerClass.FARMER
    };

    private static final class_2960 STONE_BG =
        class_2960.method_60656("textures/gui/advancements/backgrounds/stone.png");

    private int currentIndex = 0;
    private class_4185 leftBtn;
    private class_4185 rightBtn;
    private class_4185 selectBtn;

    public ClassSelectionScreen() {
        super(class_2561.method_43469("gui.sollaza.class_selection.title", "Choose your Class."));
    }

    /**
     * Buttons start at 0,0 because their real positions depend on the panel height, which depends
     * on the wrapped text, so render moves them on each frame.
     */
    @Override
    protected void method_25426() {
        super.method_25426();

        this.leftBtn = method_37063(class_4185.method_46430(class_2561.method_43470("<"), button -> {
            // Adding the length before the modulo keeps the index non-negative: from 0 with four
            // classes, (0 - 1 + 4) % 4 = 3, so left wraps to FARMER.
            currentIndex = (currentIndex - 1 + CLASSES.length) % CLASSES.length;
        }).method_46434(0, 0, 20, 20).method_46431());

        this.rightBtn = method_37063(class_4185.method_46430(class_2561.method_43470(">"), button -> {
            currentIndex = (currentIndex + 1) % CLASSES.length;
        }).method_46434(0, 0, 20, 20).method_46431());

        this.selectBtn = method_37063(class_4185.method_46430(class_2561.method_43469("gui.sollaza.class_selection.select", "Select"), button -> {
            ClientPlayNetworking.send(new SelectClassPayload(CLASSES[currentIndex]));
            // Passing null to method_1507 closes this screen once the choice has been sent.
            field_22787.method_1507(null);
        }).method_46434(0, 0, 100, 20).method_46431());
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Replaces the usual background with a full-screen black fill at alpha 0xCC.
        guiGraphics.method_25294(0, 0, field_22789, field_22790, 0xCC000000);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        PlayerClass currentClass = CLASSES[currentIndex];
        int panelWidth = 260;
        int textWidth = panelWidth - 40;

        class_2561 description = class_2561.method_43471("class.sollaza." + currentClass.method_15434() + ".desc")
                .method_27692(class_124.field_1056);
        class_2561 traits = class_2561.method_43471("class.sollaza." + currentClass.method_15434() + ".traits");

        List<class_5481> descLines = field_22793.method_1728(description, textWidth);
        List<class_5481> traitLines = field_22793.method_1728(traits, textWidth);

        int headerHeight = 92;
        // Must match the drawing loops below: one font line height per description line, a
        // 16-pixel gap, then one line height per trait line.
        int textHeight = descLines.size() * field_22793.field_2000 + 16 + traitLines.size() * field_22793.field_2000;
        int requiredHeight = headerHeight + textHeight + 20;
        // The panel height never drops below 180. With 9-pixel lines, 3 description and 2 trait
        // lines give 27 + 16 + 18 = 61, and 92 + 61 + 20 = 173, so the height stays 180; 6 and 5
        // lines give 227.
        int panelHeight = Math.max(180, requiredHeight);

        int centerX = field_22789 / 2;
        int centerY = field_22790 / 2;
        int startX = centerX - panelWidth / 2;
        int startY = centerY - panelHeight / 2;

        // The 20-wide arrows sit 8 pixels clear of each panel side at mid-height; the 100-wide
        // select button is centred 12 pixels below the panel.
        leftBtn.method_48229(startX - 28, centerY - 10);
        rightBtn.method_48229(startX + panelWidth + 8, centerY - 10);
        selectBtn.method_48229(centerX - 50, startY + panelHeight + 12);

        // Drawn back to front: a translucent shadow offset by 6 pixels, a 2-pixel black border,
        // then white top and left edges and grey bottom and right edges.
        guiGraphics.method_25294(startX + 6, startY + 6, startX + panelWidth + 6, startY + panelHeight + 6, 0x77000000);
        guiGraphics.method_25294(startX - 2, startY - 2, startX + panelWidth + 2, startY + panelHeight + 2, 0xFF000000);
        guiGraphics.method_25294(startX - 1, startY - 1, startX + panelWidth + 1, startY, 0xFFFFFFFF);
        guiGraphics.method_25294(startX - 1, startY - 1, startX, startY + panelHeight + 1, 0xFFFFFFFF);
        guiGraphics.method_25294(startX - 1, startY + panelHeight, startX + panelWidth + 1, startY + panelHeight + 1, 0xFF555555);
        guiGraphics.method_25294(startX + panelWidth, startY - 1, startX + panelWidth + 1, startY + panelHeight + 1, 0xFF555555);

        // Tiles the 16x16 texture and clips the last row and column; with width 260, the tile at
        // tx = 256 draws only 4 pixels wide.
        for (int tx = 0; tx < panelWidth; tx += 16) {
            for (int ty = 0; ty < panelHeight; ty += 16) {
                int drawW = Math.min(16, panelWidth - tx);
                int drawH = Math.min(16, panelHeight - ty);
                guiGraphics.method_25290(STONE_BG, startX + tx, startY + ty, 0, 0, drawW, drawH, 16, 16);
            }
        }
        guiGraphics.method_25294(startX, startY, startX + panelWidth, startY + panelHeight, 0xD6111111);

        int iconX = centerX - 16;
        int iconY = startY + 16;
        // Push and pop keep the 2x scale to the icon alone; the 16-pixel item becomes 32 pixels
        // wide, hence iconX = centerX - 16.
        guiGraphics.method_51448().method_22903();
        guiGraphics.method_51448().method_46416(iconX, iconY, 0.0F);
        guiGraphics.method_51448().method_22905(2.0F, 2.0F, 1.0F);
        guiGraphics.method_51427(currentClass.getIcon().method_7854(), 0, 0);
        guiGraphics.method_51448().method_22909();

        int titleY = iconY + 36;
        class_2561 className = class_2561.method_43471("class.sollaza." + currentClass.method_15434());
        int titleWidth = field_22793.method_27525(className);
        guiGraphics.method_51439(field_22793, className, centerX - titleWidth / 2, titleY, 0xFFFFFF, true);

        int sepY = titleY + 14;
        guiGraphics.method_25294(startX + 30, sepY, startX + panelWidth - 30, sepY + 1, 0xFF373737);
        guiGraphics.method_25294(startX + 30, sepY + 1, startX + panelWidth - 30, sepY + 2, 0xFFFFFFFF);

        int textX = startX + 20;
        // Text starts 78 pixels below the panel top (16 + 36 + 14 + 12), inside the 92 pixels
        // reserved by headerHeight.
        int textY = sepY + 12;
        for (class_5481 line : descLines) {
            guiGraphics.method_51430(field_22793, line, textX, textY, 0xCCCCCC, true);
            textY += field_22793.field_2000;
        }

        textY += 16;
        for (class_5481 line : traitLines) {
            guiGraphics.method_51430(field_22793, line, textX, textY, 0xFFFFFF, true);
            textY += field_22793.field_2000;
        }
    }

    /**
     * Returning false keeps Escape from closing the screen, so the player leaves through the
     * select button.
     */
    @Override
    public boolean method_25422() { return false; }
}
