/*
 * Pairs an int level, 0 by default, with a label that stays null until set; both accessors pass
 * values through unchanged.
 */
package com.sellavia.top1.model;

public final class Badge {

    private int level;
    private String label;

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public void setLabel(String label) { this.label = label; }

    public String getLabel() { return label; }
}
